package com.torrelia.func_matisse

/**
 * The kinds of media the picker can offer, each with its MIME type.
 */
enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    HEIF("image/heif"),
    MP4("video/mp4"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    ;

    companion object {
        /** The picture types. */
        @JvmStatic
        fun ofImage(): Set<MimeType> = java.util.EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC, HEIF)

        /** The video types the app takes (those its video compressor reads). */
        @JvmStatic
        fun ofCustomizedVideo(): Set<MimeType> = java.util.EnumSet.of(MP4, THREEGPP, THREEGPP2)

        /** Pictures and the app's video types. */
        @JvmStatic
        fun ofCustomizedAll(): Set<MimeType> = java.util.EnumSet.copyOf(ofImage() + ofCustomizedVideo())

        /** Whether a MIME type names a picture. */
        @JvmStatic
        fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image") == true
    }
}
