/*
 * Builds POST requests to me/staging_resources that upload one image as the "file" parameter,
 * labelled image/png. createImageRequest picks a path by Uri scheme: file Uris go to
 * createFileRequest, which opens a read-only descriptor on the file. Content Uris are wrapped as
 * they are, and any other Uri throws FacebookException.
 */
package graph.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.internal.Utility
import com.facebook.HttpMethod
import com.facebook.FacebookException
import java.io.File
import java.io.FileNotFoundException

object ImageStagingRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createImageRequest(
        token: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val path = imageUri.path
        // A file Uri with a null path skips this branch, fails the content check and throws.
        if (Utility.isFileUri(imageUri) && path != null) {
            // Use file requests for file uris
            return createFileRequest(token, File(path), callback)
        }
        return if (Utility.isContentUri(imageUri)) {
            ParcelableResourceWithMimeType(
                imageUri,
                "image/png"
            ).run {
                val parameters = Bundle(1).apply {
                    // this@run is the wrapped resource; a bare this inside apply would be the
                    // Bundle.
                    putParcelable("file", this@run)
                }
                GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileRequest(
        token: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // This throws FileNotFoundException when the file cannot be opened, as @Throws declares
        // for Java callers.
        val imageFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val image = ParcelableResourceWithMimeType(
            imageFile,
            "image/png"
        )
        // Capacity 1 fits the single "file" entry.
        val parameters = Bundle(1).apply {
            putParcelable("file", image)
        }
        return GraphRequest(
            token,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}
