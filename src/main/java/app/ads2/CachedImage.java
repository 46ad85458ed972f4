/*
 * Loads the image at one URL into either a decoded Bitmap or raw bytes plus ImageInfo, and can
 * also be built from JSON through READER. load tries the shared in-memory LRU cache, then the
 * on-disk cache with per-key expiry, then the network. readStream is where both the disk and
 * network paths turn a stream into results. Network results whose Cache-Control max-age is at
 * least an hour are handed to the disk cache's executor. The memory cache is read only when the
 * remote flag turns the disk cache off.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.io.Streams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class CachedImage {
    public static final TypeAdapter READER;

    static {
        READER = new TypeAdapter() {
            @Override
            public final Object read(final JsonReader jsonReader) {
                return new CachedImage(jsonReader);
            }
        };
    }

    /**
     * Filled only on the decode path of readStream; stays null if decoding runs out of memory ten
     * times or BitmapFactory returns null.
     */
    public Bitmap bitmap;

    /**
     * Raw image bytes, kept with info instead of a bitmap when the parser reports status 0.
     */
    public byte[] bytes;

    public ImageInfo info;

    /**
     * Process-wide LRU cache of decoded bitmaps keyed by URL; lookups lock its inner cache object
     * and then each entry.
     */
    public static final MemoryCache MEMORY_CACHE = new MemoryCache(new LruCache<URL, CacheEntry<Bitmap>>());

    public URL url;

    public CachedImage(final URL url) {
        this.url = url;
    }

    public CachedImage(final JsonReader jsonReader) {
        final JsonTokenReader reader = (JsonTokenReader) jsonReader;

        // When peek returns 6 the value is read directly as a URL; otherwise an object is read
        // between expect(3) and expect(4).
        final boolean lenient = reader.peek() == 6;

        if (lenient) {
            url = reader.nextUrl();
        } else {
            reader.expect(3);

            while (reader.hasNext()) {
                final String name = reader.nextName();

                if ("url".equals(name)) {
                    url = reader.nextUrl();
                } else {
                    // Unknown members are skipped so extra JSON fields don't break parsing; a
                    // missing url member leaves the field null.
                    reader.skipValue();
                }
            }

            reader.expect(4);
        }
    }


    /**
     * Drains the whole stream into memory, then either keeps the bytes or decodes a Bitmap, and
     * returns a ByteArrayInputStream over the same bytes at offset 0, which load passes to the
     * disk writer.
     */
    public final ByteArrayInputStream readStream(final InputStream inputStream) throws IOException {

        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Streams.copy(inputStream, outStream);
        outStream.close();
        final byte[] imageData = outStream.toByteArray();
        final ByteArrayInputStream in = new ByteArrayInputStream(imageData);
        final ImageInfoParser parser = new ImageInfoParser();
        parser.setData(imageData);

        final ImageInfo imageInfo = parser.build();
        // Status 0 keeps the raw bytes and parsed info and skips bitmap decoding entirely.
        if (imageInfo.status == 0) {
            this.bytes = imageData;
            info = imageInfo;
        } else {
            Bitmap decoded = null;

            try {
                // retry decoding a few times, collecting garbage between attempts
                for (int retries = 1; true; retries++) {
                    try {
                        final InputStream source = in;
                        decoded = source instanceof DecodingInputStream
                            ? BitmapFactory.decodeStream(source)
                            : BitmapFactory.decodeStream(new DecodingInputStream(source));
                        break;
                    } catch (final OutOfMemoryError error) {
                        // At most ten attempts: the tenth OutOfMemoryError escapes to the outer
                        // catch, which leaves decoded null.
                        if (retries >= 10)
                            throw error;

                        // The failed attempt read part of the bytes; the next one starts over.
                        in.reset();
                        System.gc();
                    }
                }
            } catch (final OutOfMemoryError error) {
                // decoding failed; the bitmap stays unset
            } finally {
                // Closing a ByteArrayInputStream has no effect, so the reset below still rewinds
                // it to offset 0 for the caller.
                in.close();
            }

            bitmap = decoded;
            in.reset();
        }

        return in;
    }

    public final void load() throws IOException {
        // Remote flag, true by default: true uses the disk cache and skips the memory cache, false
        // does the opposite.
        final boolean all = Sdk.instance.remoteConfig.getBoolean("mm_external_cache_enabled", true);
        final boolean memory = !all;
        InputStream inputStream;

        if (memory) {
            final CacheEntry entry;

            // The cache map and the entry are locked one after the other, so the map lock is not
            // held while the value is read.
            synchronized (MEMORY_CACHE.cache) {
                entry = MEMORY_CACHE.cache.getEntry(url, false);
            }

            final Object cached;

            if (entry != null) {
                synchronized (entry) {
                    cached = entry.value;
                }
            } else {
                cached = null;
            }

            bitmap = (Bitmap) cached;

            if (bitmap != null) {
                return;
            }
        }

        if (all) {
            final DiskCache diskCache = DiskCache.INSTANCE;
            File file = null;

            if (diskCache.directory != null) {
                synchronized (diskCache) {
                    final String key = diskCache.keyFor(url);
                    final File candidate = diskCache.fileFor(key);

                    if (candidate.exists()) {
                        final long now = Clock.now();
                        // A missing expiry reads as 0; for any positive now that counts as
                        // expired, and only a non-zero expiry has stored entries to remove.
                        final long expiry = diskCache.expirations.getLong(key, 0L);

                        if (expiry >= now) {
                            file = candidate;
                        } else {
                            if (expiry != 0L) {
                                diskCache.expirations.edit().remove(key).commit();
                                diskCache.metadata.edit().remove(key).commit();
                            }

                            candidate.delete();
                        }
                    }
                }
            }

            if (file != null) {
                inputStream = null;

                try {
                    inputStream = new FileInputStream(file);
                    readStream(inputStream);
                } catch (final IOException exception) {

                } finally {
                    IoUtils.closeQuietly(inputStream);
                }

                // A file that yields neither bitmap nor bytes, including after a swallowed
                // IOException, is deleted and the image is fetched again from the network.
                if (bitmap != null || bytes != null) {

                    if (memory && bitmap != null) {
                        MEMORY_CACHE.put(url, bitmap);
                    }

                    return;
                }

                file.delete();
            }
        }

        final URLConnection connection = url.openConnection();

        // Stays 0 when the header is absent, has no max-age, or holds a non-numeric value; only
        // the first max-age field is read.
        long maxAge = 0;
        final String cacheControl = connection.getHeaderField("Cache-Control");

        if (!TextUtils.isEmpty(cacheControl)) {
            final String[] fields = cacheControl.split(",");
            for (final String field : fields) {
                final String trimmed = field.trim();
                if (trimmed.startsWith("max-age=")) {
                    try {
                        // Skips the 8 characters of "max-age="; for "public, max-age=7200" the
                        // trimmed second field gives 7200.
                        final String age = trimmed.substring(8);
                        maxAge = Long.parseLong(age);
                    } catch (final NumberFormatException exception) {

                    }
                    break;
                }
            }
        }

        inputStream = connection.getInputStream();
        final ByteArrayInputStream copied = readStream(inputStream);
        IoUtils.closeQuietly(inputStream);

        final DiskCache disk = DiskCache.INSTANCE;
        // Cache-Control max-age is in seconds, so 3600 is one hour: max-age=7200 is written to
        // disk, max-age=600 is not.
        if (all && (bitmap != null || bytes != null) && maxAge >= 60 * 60) {
            // disk cache requires a minimum max age
            if (disk.directory != null) {
                // The task writes the rewound copy returned by readStream, so the network stream
                // is not read twice.
                disk.executor.submit(new DiskCacheWriteTask(disk, url, copied, maxAge));
            }
        }

        if (memory && bitmap != null) {
            MEMORY_CACHE.put(url, bitmap);
        }
    }
}
