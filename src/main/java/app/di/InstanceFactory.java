package app.di;

/** Marks a class that creates instances for the dependency graph. */
public interface InstanceFactory {}
