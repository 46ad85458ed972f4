/*
 * Reads images and videos from the device's media store into Photo objects, filtered by the picker
 * request held in options. It also offers five fixed demo photos built from drawable resources.
 * getLocalItems queries the external Files table once, sorted newest modified first. It walks the
 * cursor row by row, drops rows that miss required columns or fail the type, size and duration
 * limits, and closes the cursor before returning. getOptions hands back the same request that
 * these filters read.
 */
package app.gallery2

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.picker.PickerRequest
import com.mirator.skychanger.R
import demo.DemoImages
import media.MediaType
import model.Photo

/**
 * Range lint is suppressed because getColumnIndex may return -1, and those indexes go straight to
 * the cursor getters.
 */
@SuppressLint("Range")
class MediaStoreAlbumDataSource(
    private val context: Context,
    private var options: PickerRequest?,
) : AlbumDataSource {

    override fun getOptions(): PickerRequest? {
        return options
    }

    /**
     * Arguments follow the same positional order as in getLocalItems: uri, path, name, bucket,
     * size, date modified, duration, width, height. Each demo photo sits in bucket "Demo" with
     * date and duration 0.
     */
    override fun getDefaultItems(): List<Photo> {
        val list = mutableListOf<Photo>()
        list.add(
            Photo(
                DemoImages.uri(context,R.drawable.demo_image),
                DemoImages.path(context,R.drawable.demo_image),
                "demoImage0",
                "Demo",
                625,
                0,
                0,
                1650,
                2000
            )
        )
        list.add(
            Photo(
                DemoImages.uri(context,R.drawable.demo_image1),
                DemoImages.path(context,R.drawable.demo_image1),
                "demoImage1",
                "Demo",
                122,
                0,
                0,
                833,
                1500
            )
        )
        list.add(
            Photo(
                DemoImages.uri(context,R.drawable.demo_image2),
                DemoImages.path(context,R.drawable.demo_image2),
                "demoImage2",
                "Demo",
                755,
                0,
                0,
                1334,
                2000
            )
        )
        list.add(
            Photo(
                DemoImages.uri(context,R.drawable.demo_image3),
                DemoImages.path(context,R.drawable.demo_image3),
                "demoImage3",
                "Demo",
                562,
                0,
                0,
                1494,
                2001
            )
        )
        list.add(
            Photo(
                DemoImages.uri(context,R.drawable.demo_image4),
                DemoImages.path(context,R.drawable.demo_image4),
                "demoImage4",
                "Demo",
                120,
                0,
                0,
                1333,
                2000
            )
        )
        return list
    }

    override fun getLocalItems(): List<Photo> {
        val photoList = ArrayList<Photo>()

        // The Files table of the external volume holds both images and videos, so one query covers
        // both.
        val filesUri = MediaStore.Files.getContentUri("external")

        var selection: String
        val selectionArgs: Array<String>?
        val typeSelect = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
        // Both placeholders are filled by selectionArgs below, keeping rows whose media type is
        // image or video.
        selection =
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
        selectionArgs = arrayOf(typeSelect, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())

        // Zero-byte files are excluded by the query itself, before any row reaches the filters.
        selection += " AND " + MediaStore.Files.FileColumns.SIZE + " > 0"

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DURATION,
        )

        // A null cursor leaves the list empty, and the method then returns an empty list.
        val cursor: Cursor? = context.contentResolver.query(
            filesUri,
            projection,
            selection,
            selectionArgs,
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )
        cursor?.let {
            // moveToFirst is false for an empty result, so the column lookup and loop are skipped.
            if (it.moveToFirst()) {

                // media Id
                val mIDC = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)

                // media path
                val mDataC = it.getColumnIndex(MediaStore.MediaColumns.DATA)

                // album Name
                val mNameC = it.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

                // display name
                val mTitleC = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)

                // media modified time
                val mDateC = it.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)

                //media type
                val mTypeC = it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)

                //media size
                val mSizeC = it.getColumnIndex(MediaStore.MediaColumns.SIZE)

                //media duration
                val mDurationC = it.getColumnIndex(MediaStore.Video.Media.DURATION)

                //media dimensions
                val mWidthC = it.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                val mHeightC = it.getColumnIndex(MediaStore.MediaColumns.HEIGHT)

                do {
                    val id: Long = it.getLong(mIDC)
                    // Rows without a path, bucket name, display name, MIME type or size are
                    // skipped. In a do-while, continue jumps to the moveToNext condition, so the
                    // cursor still advances.
                    val path = (if (it.isNull(mDataC)) null else it.getString(mDataC)) ?: continue
                    val bucketDisplayName = (if (it.isNull(mNameC)) null else it.getString(mNameC)) ?: continue
                    val name = (if (it.isNull(mTitleC)) null else it.getString(mTitleC)) ?: continue
                    // A missing modified time becomes 0 rather than dropping the row.
                    val dateModified = (if (it.isNull(mDateC)) null else it.getLong(mDateC)) ?: 0L
                    // The MIME type's top-level part, e.g. "image/jpeg" gives "IMAGE".
                    val type = (if (it.isNull(mTypeC)) null else it.getString(mTypeC))?.substringBefore('/')?.uppercase() ?: continue
                    val size = (if (it.isNull(mSizeC)) null else it.getLong(mSizeC)) ?: continue
                    // Images and rows without a duration get 0. A video with duration 0 therefore
                    // fails any minimum: with a minimum of 3, 0 < 3000.
                    val duration = (if (it.isNull(mDurationC)) null else it.getLong(mDurationC)) ?: 0L
                    // Missing dimensions fall back to 0.
                    val width = (if (it.isNull(mWidthC)) null else it.getInt(mWidthC)) ?: 0
                    val height = (if (it.isNull(mHeightC)) null else it.getInt(mHeightC)) ?: 0

                    val contentUri: Uri = MediaStore.Files.getContentUri("external").buildUpon().apply {
                        ContentUris.appendId(this, id)
                    }.build()

                    // The min and max video durations are multiplied by 1000 before comparison,
                    // so a minimum of 3 rejects a video whose duration is below 3000.
                    val mediaType = options?.mimeType
                    val minVideoDuration = options?.minVideoDuration
                    val maxVideoDuration = options?.maxVideoDuration

                    // upper bound on the file size of images
                    val sizeLimit = options?.maxImageSize

                    // With null options every limit is skipped and each row passes. A mimeType of
                    // IMAGE keeps only IMAGE rows, VIDEO keeps only VIDEO rows, and any other
                    // value keeps both. The size limit applies only to images. For example,
                    // maxImageSize 5000000 drops a 6000000-byte image. Duration limits apply only
                    // to videos, e.g. maxVideoDuration 60 drops a video of 61000. The
                    // case-sensitive checks still match because type was uppercased.
                    val shouldAdd = path.isNotEmpty() && type.isNotEmpty()
                            && !(MediaType.IMAGE == mediaType && !type.equals("IMAGE", true))
                            && !(MediaType.VIDEO == mediaType && !type.equals("VIDEO", true))
                            && !(type.equals("IMAGE", false) && sizeLimit != null
                            && size > sizeLimit)

                            && !(type.equals("VIDEO", false)
                            && (minVideoDuration != null && duration < minVideoDuration * 1000
                            || maxVideoDuration != null && duration > maxVideoDuration * 1000))


                    if (shouldAdd) {
                        photoList.add(
                            Photo(
                                contentUri,
                                path,
                                name,
                                bucketDisplayName,
                                size,
                                dateModified,
                                duration,
                                width,
                                height
                            )
                        )
                    }
                } while (it.moveToNext())
            }
        }
        // Closing after the loop frees the cursor. The returned list keeps the query's
        // newest-first order.
        cursor?.close()
        return photoList
    }

}
