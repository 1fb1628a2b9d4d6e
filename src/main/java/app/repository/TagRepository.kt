package app.repository

import app.api.ApiProvider
import base.BaseRepository

class TagRepository : BaseRepository() {

    /** The body-part tags offered for the given display type. */
    suspend fun fetchBodyParts(type: Int) = request { ApiProvider.userApi.listBodyPart(type) }
}
