package tracking

/**
 * A screen whose task views are logged by TaskViewTracker.
 */
interface TaskTrackingView
