package repository

import net.ellazo.ChapterApi

/**
 * The chapters on the server, reached through the api.
 */
class ChapterRepository(@JvmField val api: ChapterApi)
