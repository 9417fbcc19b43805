package repository

import net.ellazo.SubjectApi

/**
 * The subjects and their videos on the server, reached through the api.
 */
class SubjectRepository(@JvmField val api: SubjectApi)
