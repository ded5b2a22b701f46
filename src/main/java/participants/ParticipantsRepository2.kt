package participants

/**
 * Registered in the app module with no dependencies; callers only resolve it.
 */
class ParticipantsRepository2
