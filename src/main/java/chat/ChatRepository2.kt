package chat

typealias ChatRepository2 = com.evrinex.core.chat.repository.ChatRepository
