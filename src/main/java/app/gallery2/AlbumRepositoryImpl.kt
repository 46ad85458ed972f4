/*
 * Builds a map of albums keyed by name from the data source's local photos and emits it as a Flow:
 * first Loading, then Success. A recents album, named by the picker request, gets the first
 * pageSize photos and uses the first photo as its cover. Every photo is also added to the album
 * named by its bucket. The work runs on the IO dispatcher.
 */
package app.gallery2

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import app.picker.PickerRequest
import model.Album
import models.Resource

class AlbumRepositoryImpl(private val dataSource: AlbumDataSource) : AlbumRepository {

    override fun getOptions(): PickerRequest? {
        return dataSource.getOptions()
    }

    override fun getAllAlbumsByName(): Flow<Resource<Map<String, Album>>> = flow {
        emit(Resource.Loading())
        val photoList = dataSource.getLocalItems()
        val options = dataSource.getOptions()
        val photoAlbumsMap: MutableMap<String, Album> = mutableMapOf()
        if (photoList.isNotEmpty()) {
            val coverPath = photoList.first().path
            // options must be non-null whenever any photo exists, or this line throws inside the
            // flow.
            photoAlbumsMap[options!!.recentsAlbumName] =
                Album(options.recentsAlbumName, "", coverPath)
            // The recents album holds at most pageSize photos, e.g. 200 photos with pageSize 50
            // gives 50.
            photoAlbumsMap[options.recentsAlbumName]?.photos?.addAll(photoList.take(options.pageSize))

            photoList.forEach {
                // The first photo seen in a bucket creates the album and becomes its cover.
                if (photoAlbumsMap[it.bucketName] == null) {
                    // The album's directory is the photo's parent folder, e.g.
                    // "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera", or "" when there is
                    // no parent.
                    val albumDirPath = File(it.path).parentFile?.absolutePath ?: ""
                    photoAlbumsMap[it.bucketName] = Album(it.bucketName, albumDirPath, it.path)
                }
                photoAlbumsMap[it.bucketName]?.photos?.add(it)
            }
        }

        // With no local photos this emits Success with an empty map.
        emit(
            Resource.Success(
                photoAlbumsMap
            )
        )

    }.flowOn(Dispatchers.IO) // the media store query runs off the main thread
}
