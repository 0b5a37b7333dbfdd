package events;

/**
 * Implemented by the screens that host the checklist and workflow lists (MainActivity,
 * ChecklistAnalyzedActivity). The list fragments reach their host through it, by casting their
 * context, to start the route tracking and to ask the user to sign in again.
 */
public interface AppEventListener {

    /**
     * Starts route tracking (the GPS tracker service) from a list screen.
     */
    void enableRoutes();

    /**
     * Tells the host that the session is no longer valid, so the user must sign in again.
     */
    void logginAgain();
}
