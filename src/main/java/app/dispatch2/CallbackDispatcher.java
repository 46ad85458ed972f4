/*
 * Routes calls from many unrelated callback interfaces through one class, choosing behaviour by an
 * integer kind that is fixed when an instance is built. The methods query transport contexts from
 * SQLite, parse JSON objects into metadata models, rebuild media, format, rating and track objects
 * from Bundles, pick a container extractor, detect the device type, and forward SDK completion
 * callbacks. The only state is the final kind field, so each shared static instance acts the same
 * for every caller. Methods such as apply, detectDeviceType, formatFloat and then ignore kind.
 * readJson, createExtractors, fromBundle and onCompleted switch on it and send any unlisted kind
 * to a default branch.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import captions.Caption;
import captions.CaptionGroup;
import com.google.common.base.Preconditions;
import component.ComponentHub.ComponentListener;
import continuation.ContinuationSource;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import feature.FeatureHub.FeatureListener;
import imaging.ImageRef;
import jsonencoding.JsonAdapter;
import media.MediaItem;
import media.Rating;
import media.FormatSpec;
import media.FormatSpec.FormatSpecListener;
import media.MetadataHolder;
import media.ParcelableMapper;
import media.PlaybackSession;
import media.StarRating;
import media.MediaMetadata;
import media.Transform;
import media.VideoFormat;
import mediautil.BundleDefaults;
import mediautil.BundleUtils;
import mediautil.ListenerRegistry.ModelListener;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import registry.Bridge;
import report.JsonAdapters;
import report.JsonAdapters.JsonAdapterListener;
import reportmodel.MetadataModel;
import reportmodel.Utf8Charset;
import selection.SelectionPolicy;
import source.TrackGroup;
import source.TrackGroups;
import storage.DatabaseHelper;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import transport.TransportStorage;
import transport.TransportStorage.TransportStorageListener;
import video.VideoSize;
import video.ColorInfo;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/**
 * kind is the class's only field and it is final, so the dispatch choice never changes after
 * construction. The same object can be passed as any of the implemented interfaces, and each
 * method decides on its own which kinds it looks at.
 */
public final class CallbackDispatcher implements Bridge, FeatureManager.Callback, FacebookSdk.GraphRequestCreator, TransportStorageListener, ModelListener, FormatSpecListener, ExtractorsFactory, ComponentListener, FeatureListener, ContinuationSource, JsonAdapterListener, SuccessContinuation {
    // Selects which behaviour the shared callback methods run for this instance.
    public final int kind;

    /**
     * There is one shared instance for each kind that has a constant here. createExtractors also
     * handles kind 14 and fromBundle handles kind 21, but neither has a constant, so callers can
     * reach those branches only through the public constructor.
     */
    public static final CallbackDispatcher KIND_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher KIND_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher KIND_2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher KIND_3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher KIND_5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher KIND_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher KIND_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher KIND_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher KIND_9 = new CallbackDispatcher(9);
    public static final CallbackDispatcher KIND_10 = new CallbackDispatcher(10);
    public static final CallbackDispatcher KIND_11 = new CallbackDispatcher(11);
    public static final CallbackDispatcher KIND_12 = new CallbackDispatcher(12);
    public static final CallbackDispatcher KIND_13 = new CallbackDispatcher(13);
    public static final CallbackDispatcher KIND_15 = new CallbackDispatcher(15);
    public static final CallbackDispatcher KIND_16 = new CallbackDispatcher(16);
    public static final CallbackDispatcher KIND_17 = new CallbackDispatcher(17);
    public static final CallbackDispatcher KIND_18 = new CallbackDispatcher(18);
    public static final CallbackDispatcher KIND_19 = new CallbackDispatcher(19);
    public static final CallbackDispatcher KIND_20 = new CallbackDispatcher(20);
    public static final CallbackDispatcher KIND_22 = new CallbackDispatcher(22);
    public static final CallbackDispatcher KIND_24 = new CallbackDispatcher(24);
    public static final CallbackDispatcher KIND_25 = new CallbackDispatcher(25);
    public static final CallbackDispatcher KIND_26 = new CallbackDispatcher(26);
    public static final CallbackDispatcher KIND_27 = new CallbackDispatcher(27);
    public static final CallbackDispatcher KIND_28 = new CallbackDispatcher(28);
    public static final CallbackDispatcher KIND_29 = new CallbackDispatcher(29);

    /**
     * Any int is accepted without a check. A kind that no switch lists runs that method's default
     * branch.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object database) {
        DatabaseHelper databaseHelper = TransportStorage.QUERY_TRANSPORT_CONTEXTS;
        String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        // The query has no placeholders, so the argument array is empty.
        String[] selectionArgs = new String[0];
        SQLiteDatabase db = (SQLiteDatabase) database;
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        // TransportStorage.query turns the cursor rows into the returned value using the mapper
        // passed as its second argument.
        Object contexts = TransportStorage.query(cursor, com.facebook.e_2.h);
        return (List) contexts;
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 26:
                return JsonAdapters.readHeader(jsonReader);
            case 27:
                return JsonAdapters.readBody(jsonReader);
            default:
                JsonAdapter adapter = JsonAdapters.ADAPTER_TYPE;
                MetadataModel.MetadataModelBuilder builder = new MetadataModel.MetadataModelBuilder();
                jsonReader.beginObject();
                // Each pass consumes exactly one name and its value, so the reader stays aligned
                // until hasNext reports the end of the object.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    Objects.requireNonNull(name);
                    switch (name) {
                        case "name":
                            String imageName = jsonReader.nextString();
                            Objects.requireNonNull(imageName, "Null name");
                            builder.name = imageName;
                            break;
                        case "size":
                            // JsonReader.nextLong also accepts a numeric string. It throws
                            // NumberFormatException when the value cannot be represented as a
                            // long.
                            builder.size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // Malformed base64 makes decode throw IllegalArgumentException, and
                            // the decoded bytes are read as UTF-8.
                            byte[] uuidBytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            builder.uuid = new String(uuidBytes, Utf8Charset.UTF8);
                            break;
                        case "baseAddress":
                            builder.baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            // skipValue consumes a whole nested object or array, so unknown keys
                            // of any shape are dropped without desynchronising the loop.
                            jsonReader.skipValue();
                    }
                }
                // endObject is valid only after hasNext has returned false, which the loop
                // guarantees.
                jsonReader.endObject();
                return builder.build();
        }
    }

    /**
     * Each call builds a new one-element array with a new extractor, so no extractor is shared
     * between callers. Kind 13 gives WAV, 14 fragmented MP4, 15 MP3, 16 FLAC and 17 Ogg. Every
     * other kind, for example KIND_0, gives ADTS.
     */
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 13:
                Extractor[] extractors = new Extractor[1];
                extractors[0] = new WavExtractor();
                return extractors;
            case 14:
                Extractor[] extractors1 = new Extractor[1];
                // The arguments are flags 0, no timestamp adjuster, no sideloaded track and no
                // closed-caption formats.
                extractors1[0] = new FragmentedMp4Extractor(0, null, null, Collections.emptyList());
                return extractors1;
            case 15:
                Extractor[] extractors2 = new Extractor[1];
                extractors2[0] = new Mp3Extractor();
                return extractors2;
            case 16:
                Extractor[] extractors3 = new Extractor[1];
                extractors3[0] = new FlacExtractor();
                return extractors3;
            case 17:
                Extractor[] extractors4 = new Extractor[1];
                extractors4[0] = new OggExtractor();
                return extractors4;
            default:
                Extractor[] extractors5 = new Extractor[1];
                extractors5[0] = new AdtsExtractor();
                return extractors5;
        }
    }

    @Override
    public final String detectDeviceType(Object context) {
        Context context2 = (Context) context;
        int i = Build.VERSION.SDK_INT;
        return context2.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context2.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context2.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final FormatSpec fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 6 rebuilds a VideoFormat. Every scalar and string field falls back to the
            // matching field of DEFAULT_VIDEO_FORMAT.
            case 6: {
                VideoFormat format = VideoFormat.DEFAULT_VIDEO_FORMAT;
                VideoFormat.VideoFormatBuilder builder = new VideoFormat.VideoFormatBuilder();
                // The class loader must be set before the getParcelable reads below so that
                // ImageRef and DrmInitData values can be unparcelled.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtils.class.getClassLoader();
                    int counter = BundleDefaults.DEFAULT_FLAGS;
                    bundle.setClassLoader(classLoader);
                }
                // getString is called twice, once to test for null and once to read. An absent key
                // and a stored null both yield the default.
                builder.codec = bundle.getString(VideoFormat.keyFor(0)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.codec : bundle.getString(VideoFormat.keyFor(0));
                builder.language = bundle.getString(VideoFormat.keyFor(1)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.language : bundle.getString(VideoFormat.keyFor(1));
                builder.label = bundle.getString(VideoFormat.keyFor(2)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.label : bundle.getString(VideoFormat.keyFor(2));
                builder.width = bundle.getInt(VideoFormat.keyFor(3), VideoFormat.DEFAULT_VIDEO_FORMAT.width);
                builder.height = bundle.getInt(VideoFormat.keyFor(4), VideoFormat.DEFAULT_VIDEO_FORMAT.height);
                builder.bitrate = bundle.getInt(VideoFormat.keyFor(5), VideoFormat.DEFAULT_VIDEO_FORMAT.bitrate);
                builder.rotation = bundle.getInt(VideoFormat.keyFor(6), VideoFormat.DEFAULT_VIDEO_FORMAT.rotation);
                builder.description = bundle.getString(VideoFormat.keyFor(7)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.description : bundle.getString(VideoFormat.keyFor(7));
                // A missing cover parcelable falls back to the default format's cover, just as the
                // strings do.
                builder.cover = (ImageRef) bundle.getParcelable(VideoFormat.keyFor(8)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.cover : (ImageRef) bundle.getParcelable(VideoFormat.keyFor(8));
                builder.poster = bundle.getString(VideoFormat.keyFor(9)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.poster : bundle.getString(VideoFormat.keyFor(9));
                builder.tag = bundle.getString(VideoFormat.keyFor(10)) == null ? VideoFormat.DEFAULT_VIDEO_FORMAT.tag : bundle.getString(VideoFormat.keyFor(10));
                builder.trackId = bundle.getInt(VideoFormat.keyFor(11), VideoFormat.DEFAULT_VIDEO_FORMAT.trackId);
                // Initialization data is stored under consecutive keys until the first missing one.
                ArrayList<byte[]> initData = new ArrayList<>();
                byte[] byteArray;
                // For example, if byte keys 0 and 1 exist and 2 does not, two entries are
                // collected and any key 3 is never read.
                for (int i = 0; (byteArray = bundle.getByteArray(VideoFormat.byteKeyFor(i))) != null; i++) {
                    initData.add(byteArray);
                }
                builder.initData = initData;
                // drmInit has no default here and is null when the key is absent.
                builder.drmInit = (DrmInitData) bundle.getParcelable(VideoFormat.keyFor(13));
                builder.duration = bundle.getLong(VideoFormat.keyFor(14), VideoFormat.DEFAULT_VIDEO_FORMAT.duration);
                builder.timescale = bundle.getInt(VideoFormat.keyFor(15), VideoFormat.DEFAULT_VIDEO_FORMAT.timescale);
                builder.sampleCount = bundle.getInt(VideoFormat.keyFor(16), VideoFormat.DEFAULT_VIDEO_FORMAT.sampleCount);
                builder.frameRate = bundle.getFloat(VideoFormat.keyFor(17), VideoFormat.DEFAULT_VIDEO_FORMAT.frameRate);
                builder.pixelFormat = bundle.getInt(VideoFormat.keyFor(18), VideoFormat.DEFAULT_VIDEO_FORMAT.pixelFormat);
                builder.aspectRatio = bundle.getFloat(VideoFormat.keyFor(19), VideoFormat.DEFAULT_VIDEO_FORMAT.aspectRatio);
                // extraData is also read without a default and stays null when absent.
                builder.extraData = bundle.getByteArray(VideoFormat.keyFor(20));
                builder.colorType = bundle.getInt(VideoFormat.keyFor(21), VideoFormat.DEFAULT_VIDEO_FORMAT.colorType);
                Bundle extraInfo = bundle.getBundle(VideoFormat.keyFor(22));
                // Without a nested bundle, the colorInfo keeps the builder's value.
                if (extraInfo != null) {
                    builder.colorInfo = (ColorInfo) ColorInfo.MAPPER.fromBundle(extraInfo);
                }
                builder.flags = bundle.getInt(VideoFormat.keyFor(23), VideoFormat.DEFAULT_VIDEO_FORMAT.flags);
                builder.priority = bundle.getInt(VideoFormat.keyFor(24), VideoFormat.DEFAULT_VIDEO_FORMAT.priority);
                builder.level = bundle.getInt(VideoFormat.keyFor(25), VideoFormat.DEFAULT_VIDEO_FORMAT.level);
                builder.profile = bundle.getInt(VideoFormat.keyFor(26), VideoFormat.DEFAULT_VIDEO_FORMAT.profile);
                builder.bufferSize = bundle.getInt(VideoFormat.keyFor(27), VideoFormat.DEFAULT_VIDEO_FORMAT.bufferSize);
                builder.maxBitrate = bundle.getInt(VideoFormat.keyFor(28), VideoFormat.DEFAULT_VIDEO_FORMAT.maxBitrate);
                builder.minBitrate = bundle.getInt(VideoFormat.keyFor(29), VideoFormat.DEFAULT_VIDEO_FORMAT.minBitrate);
                // The format is built from the builder only after every field, including the
                // optional colorInfo, has been set.
                return new VideoFormat(builder);
            }
            case 7: {
                // Kind 7 rebuilds a MediaItem. Each nested bundle that is absent is replaced by
                // the shared default constant instead of being mapped.
                String mediaId = bundle.getString(MediaItem.keyFor(0), "");
                Objects.requireNonNull(mediaId);
                Bundle clippingBundle = bundle.getBundle(MediaItem.keyFor(1));
                MediaItem.ClippingProperties clippingProperties = clippingBundle == null ? MediaItem.ClippingProperties.DEFAULT_CLIPPING_PROPERTIES : (MediaItem.ClippingProperties) ParcelableMapper.PARCEL_MAPPER.fromBundle(clippingBundle);
                Bundle metadataBundle = bundle.getBundle(MediaItem.keyFor(2));
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.DEFAULT_MEDIA_METADATA : (MediaMetadata) MediaMetadata.MAPPER.fromBundle(metadataBundle);
                Bundle liveBundle = bundle.getBundle(MediaItem.keyFor(3));
                MediaItem.LiveConfiguration liveConfiguration = liveBundle == null ? MediaItem.LiveConfiguration.DEFAULT_LIVE_CONFIGURATION : (MediaItem.LiveConfiguration) MediaItem.LiveConfigurationReader.MAPPER.fromBundle(liveBundle);
                Bundle requestBundle = bundle.getBundle(MediaItem.keyFor(4));
                MediaItem.RequestMetadata requestMetadata;
                if (requestBundle == null) {
                    requestMetadata = MediaItem.RequestMetadata.DEFAULT_REQUEST_METADATA;
                } else {
                    MediaItem.RequestMetadata defaultRequestMetadata = MediaItem.RequestMetadata.DEFAULT_REQUEST_METADATA;
                    // Request metadata is mapped by com.facebook.e_2.l only when its nested bundle
                    // exists.
                    requestMetadata = (MediaItem.RequestMetadata) com.facebook.e_2.l.fromBundle(requestBundle);
                }
                // The constructor takes liveConfiguration before clippingProperties, the reverse
                // of the order they are read in.
                return new MediaItem(mediaId, liveConfiguration, clippingProperties, mediaMetadata, requestMetadata);
            }
            case 8: {
                // Kind 8 rebuilds MediaMetadata. CharSequence fields are null when their key is
                // absent.
                MediaMetadata.MediaMetadataBuilder builder = new MediaMetadata.MediaMetadataBuilder();
                builder.title = bundle.getCharSequence(MediaMetadata.keyFor(0));
                builder.artist = bundle.getCharSequence(MediaMetadata.keyFor(1));
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyFor(2));
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyFor(3));
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyFor(4));
                builder.subtitle = bundle.getCharSequence(MediaMetadata.keyFor(5));
                builder.description = bundle.getCharSequence(MediaMetadata.keyFor(6));
                byte[] artworkData = bundle.getByteArray(MediaMetadata.keyFor(10));
                // artworkDataType stays null when the key is absent, so a missing value is not
                // confused with 0.
                Integer artworkDataType = bundle.containsKey(MediaMetadata.keyFor(29)) ? Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(29))) : null;
                // The array is cloned, so later changes to the Bundle's array do not reach the
                // metadata.
                builder.artworkData = artworkData != null ? artworkData.clone() : null;
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.keyFor(11));
                builder.writer = bundle.getCharSequence(MediaMetadata.keyFor(22));
                builder.composer = bundle.getCharSequence(MediaMetadata.keyFor(23));
                builder.conductor = bundle.getCharSequence(MediaMetadata.keyFor(24));
                builder.genre = bundle.getCharSequence(MediaMetadata.keyFor(27));
                builder.compilation = bundle.getCharSequence(MediaMetadata.keyFor(28));
                builder.station = bundle.getCharSequence(MediaMetadata.keyFor(30));
                builder.extras = bundle.getBundle(MediaMetadata.keyFor(1000));
                // A rating is mapped only when its key exists and holds a non-null bundle.
                // Otherwise the builder keeps its own value.
                if (bundle.containsKey(MediaMetadata.keyFor(8))) {
                    Bundle extraInfo = bundle.getBundle(MediaMetadata.keyFor(8));
                    if (extraInfo != null) {
                        builder.userRating = (Rating) Rating.MAPPER.fromBundle(extraInfo);
                    }
                }
                if (bundle.containsKey(MediaMetadata.keyFor(9))) {
                    Bundle extraInfo = bundle.getBundle(MediaMetadata.keyFor(9));
                    if (extraInfo != null) {
                        builder.overallRating = (Rating) Rating.MAPPER.fromBundle(extraInfo);
                    }
                }
                // Numeric and boolean fields are read only when their key exists, because getInt
                // would otherwise return 0 and overwrite the builder's value with a fake zero.
                if (bundle.containsKey(MediaMetadata.keyFor(12))) {
                    builder.trackNumber = bundle.getInt(MediaMetadata.keyFor(12));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(13))) {
                    builder.totalTrackCount = bundle.getInt(MediaMetadata.keyFor(13));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(14))) {
                    builder.folderType = bundle.getInt(MediaMetadata.keyFor(14));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(15))) {
                    builder.isPlayable = bundle.getBoolean(MediaMetadata.keyFor(15));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(16))) {
                    builder.recordingYear = bundle.getInt(MediaMetadata.keyFor(16));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(17))) {
                    builder.recordingMonth = bundle.getInt(MediaMetadata.keyFor(17));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(18))) {
                    builder.recordingDay = bundle.getInt(MediaMetadata.keyFor(18));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(19))) {
                    builder.releaseYear = bundle.getInt(MediaMetadata.keyFor(19));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(20))) {
                    builder.releaseMonth = bundle.getInt(MediaMetadata.keyFor(20));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(21))) {
                    builder.releaseDay = bundle.getInt(MediaMetadata.keyFor(21));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(25))) {
                    builder.discNumber = bundle.getInt(MediaMetadata.keyFor(25));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(26))) {
                    builder.totalDiscCount = bundle.getInt(MediaMetadata.keyFor(26));
                }
                return new MediaMetadata(builder);
            }
            case 9:
                // Kind 9 wraps the whole bundle without reading any keys here.
                return new MetadataHolder(bundle);
            case 10: {
                // Kind 10 rebuilds a playback position. Index fields default to -1 when absent.
                // The item is null unless its nested bundle exists. The first and fourth
                // constructor arguments are always null.
                int itemIndex = bundle.getInt(PlaybackSession.Position.keyFor(0), -1);
                Bundle itemBundle = bundle.getBundle(PlaybackSession.Position.keyFor(1));
                MediaItem item = itemBundle != null ? (MediaItem) MediaItem.MAPPER.fromBundle(itemBundle) : null;
                int periodIndex = bundle.getInt(PlaybackSession.Position.keyFor(2), -1);
                // A missing position defaults to C.TIME_UNSET, which is one above
                // Long.MIN_VALUE.
                long position = bundle.getLong(PlaybackSession.Position.keyFor(3), C.TIME_UNSET);
                long contentPosition = bundle.getLong(PlaybackSession.Position.keyFor(4), C.TIME_UNSET);
                int groupIndex = bundle.getInt(PlaybackSession.Position.keyFor(5), -1);
                int indexInGroup = bundle.getInt(PlaybackSession.Position.keyFor(6), -1);
                return new PlaybackSession.Position(null, itemIndex, item, null, periodIndex, position, contentPosition, groupIndex, indexInGroup);
            }
            case 11: {
                // The stored type must be exactly 2. An absent key reads as -1, so checkArgument
                // throws IllegalArgumentException. The count defaults to 5, and a rating of -1.0
                // means no rating, which selects the one-argument constructor. For example, type 2
                // and rating 3.5 with no count give StarRating(5, 3.5f).
                Preconditions.checkArgument(bundle.getInt(StarRating.keyFor(0), -1) == 2);
                int count = bundle.getInt(StarRating.keyFor(1), 5);
                float starRating = bundle.getFloat(StarRating.keyFor(2), -1.0f);
                return starRating == -1.0f ? new StarRating(count) : new StarRating(count, starRating);
            }
            case 12: {
                // Kind 12 reads a type that defaults to 0, two long bounds, a flag and optional
                // playback parameters. It returns the populated builder itself as the result.
                int type = bundle.getInt(Transform.TransformBuilder.keyFor(0), 0);
                // A missing start defaults to C.TIME_UNSET, and a missing end defaults to
                // 0. The flag reads false when absent.
                long start = bundle.getLong(Transform.TransformBuilder.keyFor(1), C.TIME_UNSET);
                long end = bundle.getLong(Transform.TransformBuilder.keyFor(2), 0L);
                boolean flag = bundle.getBoolean(Transform.TransformBuilder.keyFor(3));
                Bundle extraInfo = bundle.getBundle(Transform.TransformBuilder.keyFor(4));
                // Without the nested bundle, PlaybackParameters.DEFAULT is used.
                PlaybackParameters playbackParameters = extraInfo != null ? PlaybackParameters.CREATOR.fromBundle(extraInfo) : PlaybackParameters.DEFAULT;
                Transform.TransformBuilder builder = new Transform.TransformBuilder();
                builder.set(null, null, type, start, end, playbackParameters, flag);
                return builder;
            }
            case 19: {
                // Integer.toString(0, 36) is the key "0". An absent list yields a new empty
                // TrackGroups. Otherwise each bundle is mapped to a TrackGroup and the list is
                // copied into an array.
                TrackGroups empty = TrackGroups.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList == null ? new TrackGroups()
                        : new TrackGroups((TrackGroup[]) BundleUtils.fromBundleList(TrackGroup.MAPPER, parcelableArrayList)
                        .toArray(new TrackGroup[0]));
            }
            case 21: {
                // Kind 21 uses the same "0" key. An absent list becomes an empty immutable list,
                // and each present entry is mapped through Caption.MAPPER.
                CaptionGroup empty = CaptionGroup.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.ImmutableList captions;
                if (parcelableArrayList == null) {
                    com.google.common.collect.UnmodifiableListIterator emptyIterator = com.google.common.collect.ImmutableList.of().listIterator();
                    captions = com.google.common.collect.ImmutableList.of();
                } else {
                    captions = BundleUtils.fromBundleList(Caption.MAPPER, parcelableArrayList);
                }
                return new CaptionGroup(captions);
            }
            case 22: {
                // Both indexes default to -1 when absent, so the checkArgument below rejects a
                // bundle missing either one. A missing track array makes requireNonNull throw
                // NullPointerException.
                int groupIndex = bundle.getInt(SelectionPolicy.SelectionChoice.keyFor(0), -1);
                int[] tracks = bundle.getIntArray(SelectionPolicy.SelectionChoice.keyFor(1));
                int type = bundle.getInt(SelectionPolicy.SelectionChoice.keyFor(2), -1);
                Preconditions.checkArgument(groupIndex >= 0 && type >= 0);
                Objects.requireNonNull(tracks);
                return new SelectionPolicy.SelectionChoice(groupIndex, tracks, type);
            }
            default:
                // Every kind not listed above, including 0 to 5 and 13 to 18, lands here. The
                // three ints default to 0 and the float defaults to 1.0, so an empty bundle gives
                // VideoSize(0, 0, 0, 1.0f).
                return new VideoSize(bundle.getInt(VideoSize.keyFor(0), 0), bundle.getInt(VideoSize.keyFor(1), 0), bundle.getInt(VideoSize.keyFor(2), 0), bundle.getFloat(VideoSize.keyFor(3), 1.0F));
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // Both branches do the same thing. The uri and responseHeaders are not consulted, so the result
        // depends only on kind, through createExtractors.
        switch (this.kind) {
            case 17:
                return createExtractors();
            // Through createExtractors, kind 17 therefore gets the Ogg extractor, and a kind such
            // as 0 gets ADTS.
            default:
                return createExtractors();
        }
    }

    @Override
    public final String formatFloat(float value)
    {
        // The cast truncates toward zero before formatting, so 1234.9f becomes 1234 and -2.7f
        // becomes -2. NaN becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE or
        // MIN_VALUE. The default locale's NumberFormat may add grouping, giving "1,234" in US
        // English.
        return NumberFormat.getInstance().format(Integer.valueOf((int) value));
    }

    @Override
    public final List getComponents(ComponentRegistrar registrar) {
        // Forwards straight to the registrar and ignores kind.
        return registrar.getComponents();
    }

    /**
     * The object must be a PlaybackSession.TimelineReleasable, or the cast throws
     * ClassCastException before release runs.
     */
    @Override
    public final void releaseResources(Object object) {
        ((PlaybackSession.TimelineReleasable) object).release();
    }

    @Override
    public final GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject parameters, GraphRequest.Callback callback) {
        // Ignores kind and passes all four arguments unchanged to FacebookSdk.i.
        return FacebookSdk.i(accessToken, path, parameters, callback);
    }

    @Override
    public final void onCompleted(boolean success) {
        // Kind 1 forwards the flag to FacebookSdk.g. Every other kind forwards it to
        // AppEventsManager$start$1.a.
        switch (this.kind) {
            case 1:
                FacebookSdk.g(success);
                return;
            default:
                AppEventsManager$start$1.a(success);
                return;
        }
    }

    @Override
    public final Task then(Object object) {
        // The argument must be of the named config type, or the cast throws ClassCastException and
        // the continuation fails. Its value is not read.
        com.google.firebase.remoteconfig.internal.b_2.a_2 config = (com.google.firebase.remoteconfig.internal.b_2.a_2) object;
        // Tasks.forResult returns a task that has already succeeded with a null result, so the
        // chained task completes right away.
        return Tasks.forResult(null);
    }
}
