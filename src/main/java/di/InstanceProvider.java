package di;

/** Supplies an instance of T, as the generated factories hand them on. */
public interface InstanceProvider<T> {
  T get();
}
