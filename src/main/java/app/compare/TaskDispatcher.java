/*
 * Runnable that holds two Object arguments and an action code and, on run, casts them to the types
 * that action expects and performs one deferred call. Most actions forward one value to a listener
 * or call a static helper; a few carry real logic: action 7 acquires a session for a reference,
 * action 8 records a progressive period's seek index and live state, action 10 parses a
 * streaming-protocol response and drives the client's next request, and action 14 swaps a surface.
 * In action 10 the response is matched to its request by the CSeq header, and the pending entry is
 * removed before it is handled.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.l_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.perf.metrics.AppStartTrace;

import components.LazyCollection;

import concurrent.TaskFuture;

import decoding.DecoderListener;

import events.Event;
import events.EventHandler;

import com.google.android.exoplayer2.extractor.SeekMap;

import gauges.ReadingCollector;

import inject.ValueProvider;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimerTask;
import java.util.regex.Matcher;

import media.MediaFormat;
import com.google.android.exoplayer2.ParserException;

import perfconfig.PreferenceStore;

import perfmodel.ProcessState;
import perfmodel.Reading;
import perfmodel.TraceRecord;

import progressive.ProgressivePeriod;
import progressive.ProgressiveSource;

import protobuf.ProtoMessage;

import rendering.RendererListener;

import replies.PlayResult;

import responses.DescribeResult;

import rtsp.DescriptionParser;
import rtsp.Headers;
import rtsp.MessageUtil;
import rtsp.PendingRequest;
import rtsp.SessionDescription;
import rtsp.SessionTiming;
import rtsp.StreamClient;
import rtsp.StreamException;
import rtsp.StreamPeriod;
import rtsp.TrackTiming;

import sessions.SessionProvider;

import surfaces.SurfaceHost;

import com.google.common.base.Joiner;

import timing.Timestamp;

import transports.MetricDispatcher;
import transports.PendingMetric;

import updates.Update;
import updates.UpdateListener;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements Runnable {

  public final int action;
  public final Object first;
  public final Object second;

  public TaskDispatcher(
      Object first,
      Object second,
      int action) {
    this.action = action;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        {
          CompareContainer compareContainer = (CompareContainer) first;
          SliderListener seekListener = (SliderListener) second;
          Intrinsics.checkNotNullParameter(compareContainer, "this$0");
          CompareSliderView compareSliderView = compareContainer.compareView;
          // Applied only if a view exists at run time; otherwise the listener is not stored on any
          // view.
          if (compareSliderView != null) {
            compareSliderView.setCompareSeekListener$premium_release(seekListener);
          }
          return;
        }
      // Actions 1 to 5 only pass their two arguments on to static helpers of the named classes.
      case 1:
        AccessTokenManager.a((AccessTokenManager) first, (AccessToken.AccessTokenRefreshCallback) second);
        return;
      case 2:
        FacebookSdk.f((Context) first, (String) second);
        return;
      case 3:
        MetadataViewObserver.a((View) first, (MetadataViewObserver) second);
        return;
      case 4:
        CodelessLoggingEventListener.a((String) first, (Bundle) second);
        return;
      case 5:
        ViewIndexer.b((ViewIndexer) first, (TimerTask) second);
        return;
      case 6:
        {
          RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) first;
          DecoderCounters counters = (DecoderCounters) second;
          RendererListener listener = dispatcher.listener;
          listener.onEnabled(counters);
          return;
        }
      case 7:
        {
          SessionProvider.SessionReference reference = (SessionProvider.SessionReference) first;
          MediaFormat format = (MediaFormat) second;
          SessionProvider provider = reference.this$0;
          // Acquires only while the provider is prepared (prepareCount not 0) and the reference
          // has not been released; otherwise nothing is acquired.
          if (provider.prepareCount != 0 && !reference.released) {
            Looper looper = provider.looper;
            Objects.requireNonNull(looper);
            // The looper must be non-null here; the session is assigned before the reference is
            // added to the provider's references.
            reference.session = provider.acquireSession(looper, reference.eventDispatcher, format, false);
            reference.this$0.references.add(reference);
          }
          return;
        }
      case 8:
        {
          ProgressivePeriod period = (ProgressivePeriod) first;
          SeekMap seekIndex = (SeekMap) second;
          boolean liveStream = false;
          // With headers present the stored index is replaced by an unseekable one, yet durationUs
          // still comes from the index passed in.
          period.seekIndex = period.headers == null ? seekIndex : new SeekMap.Unseekable(C.TIME_UNSET);
          period.durationUs = seekIndex.getDurationUs();
          // Live means both the length and the index duration are unknown.
          if (period.length == C.LENGTH_UNSET && seekIndex.getDurationUs() == C.TIME_UNSET) {
            liveStream = true;
          }
          period.live = liveStream;
          // Example: unknown length and an index duration of C.TIME_UNSET give live true and
          // DATA_TYPE_MEDIA_PROGRESSIVE_LIVE; a known length gives DATA_TYPE_MEDIA.
          period.dataType = liveStream ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
          ProgressivePeriod.Listener listener = period.listener;
          long durationUs = period.durationUs;
          boolean seekable = seekIndex.isSeekable();
          boolean live = period.live;
          ((ProgressiveSource) listener).onSourceInfoRefreshed(durationUs, seekable, live);
          // Preparation finishes only once; an already prepared period just gets the refreshed
          // source info.
          if (!period.prepared) {
            period.maybeFinishPrepare();
          }
          return;
        }
      case 9:
        {
          l_2.c(first);
          throw null;
        }
      case 10:
        {
          // Status line, then headers up to the first empty line, then the body.
          StreamClient.ResponseHandler handler = (StreamClient.ResponseHandler) first;
          List lines = (List) second;
          Objects.requireNonNull(handler);
          // The first line must match STATUS_LINE or checkArgument throws; group 1 holds the
          // status code.
          Matcher matcher = MessageUtil.STATUS_LINE.matcher((CharSequence) lines.get(0));
          Assertions.checkArgument(matcher.matches());
          String statusText = matcher.group(1);
          Objects.requireNonNull(statusText);
          // parseInt throws on a non-numeric status, and this is outside the ParserException catch
          // below.
          int statusCode = Integer.parseInt(statusText);
          // The first empty line ends the headers and must come after the status line. With none,
          // headersEnd is -1 and the check fails.
          int headersEnd = lines.indexOf("");
          Assertions.checkArgument(headersEnd > 0);
          // Example: lines [status, "CSeq: 3", "Session: ab", "", "v=0"] give headersEnd 3, header
          // lines at indices 1 and 2, and body "v=0".
          List headerLines = lines.subList(1, headersEnd);
          Headers.Builder builder = new Headers.Builder();
          for (int i = 0; i < headerLines.size(); i++) {
            String line = (String) headerLines.get(i);
            // Splits at the first colon plus one optional space, so "CSeq: 3" gives ["CSeq", "3"];
            // a line with no colon is dropped.
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
              builder.add(split[0], split[1]);
            }
          }
          Headers headers = new Headers(builder);
          String separator = MessageUtil.LINE_SEPARATOR;
          // Lines after the blank one are rejoined with LINE_SEPARATOR; an empty tail gives an
          // empty body.
          String body = Joiner.on(separator).join(lines.subList(headersEnd + 1, lines.size()));
          String cseq = headers.get("CSeq");
          Objects.requireNonNull(cseq);
          // CSeq is mandatory: a missing value fails at requireNonNull and a non-numeric one at
          // parseInt, both before the try below.
          int sequenceNumber = Integer.parseInt(cseq);
          PendingRequest request = handler.client.pendingRequests.get(sequenceNumber);
          // A response with no pending request under that number is ignored.
          if (request == null) {
            return;
          }
          // The entry is removed before any handling, so a later response with the same CSeq finds
          // nothing.
          handler.client.pendingRequests.remove(sequenceNumber);
          int method = request.method;
          try {
            if (statusCode == 200) {
              // On 200 the listed codes need no further work; an unknown code throws
              // IllegalStateException, which the ParserException catch does not cover.
              switch (method) {
                case 1:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                  break;
                case 2:
                  {
                    SessionDescription description = DescriptionParser.parse(body);
                    // This is the only branch that reads the body.
                    handler.onDescribeResponse(new DescribeResult(description));
                    break;
                  }
                case 4:
                  {
                    boolean supported = false;
                    List methods = ImmutableList.copyOf(MessageUtil.parseMethods(headers.get("Public")));
                    // Once keepAlive exists, further responses of this kind send nothing.
                    if (handler.client.keepAlive != null) {
                      break;
                    }
                    // An empty method list counts as support, so a server that lists nothing still
                    // gets the code-2 request.
                    if (methods.isEmpty() || methods.contains(2)) {
                      supported = true;
                    }
                    if (supported) {
                      StreamClient client = handler.client;
                      StreamClient.MessageSender sender = client.sender;
                      Uri uri = client.uri;
                      // The request reuses client.sessionId and uri with no extra headers.
                      sender.send(sender.buildRequest(2, client.sessionId, ImmutableMap.of(), uri));
                    } else {
                      ((StreamPeriod.SessionListener) handler.client.sessionListener).onRequestFailed("DESCRIBE not supported.", null);
                    }
                    break;
                  }
                case 5:
                  {
                    StreamClient client = handler.client;
                    long pendingSeekUs = client.pendingSeekUs;
                    // Resumes a seek recorded while waiting; the sentinel means none is pending.
                    // The microsecond value is converted with C.usToMs before use.
                    if (pendingSeekUs != C.TIME_UNSET) {
                      client.playFrom(C.usToMs(pendingSeekUs));
                    }
                    break;
                  }
                case 6:
                  {
                    String range = headers.get("Range");
                    // An absent Range falls back to SessionTiming.DEFAULT and an absent RTP-Info
                    // to an empty track list.
                    SessionTiming timing = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
                    String rtpInfo = headers.get("RTP-Info");
                    ImmutableList trackTimings;
                    if (rtpInfo == null) {
                      trackTimings = ImmutableList.of();
                    } else {
                      trackTimings = TrackTiming.parseTrackInfo(rtpInfo, handler.client.uri);
                    }
                    handler.onPlayResponse(new PlayResult(statusCode, timing, trackTimings));
                    break;
                  }
                case 10:
                  {
                    String session = headers.get("Session");
                    String transport = headers.get("Transport");
                    // Both headers are required; a missing one becomes a ParserException, reported
                    // through reportError below.
                    if (session == null || transport == null) {
                      throw new ParserException("Missing mandatory session or transport header", null);
                    }
                    Matcher sessionMatcher = MessageUtil.SESSION_HEADER.matcher(session);
                    if (!sessionMatcher.matches()) {
                      throw new ParserException(session, null);
                    }
                    String sessionId = sessionMatcher.group(1);
                    Objects.requireNonNull(sessionId);
                    // The optional second group is only checked to be an integer; its value is not
                    // kept.
                    String timeout = sessionMatcher.group(2);
                    if (timeout != null) {
                      try {
                        Integer.parseInt(timeout);
                      } catch (NumberFormatException e) {
                        throw new ParserException(session, e);
                      }
                    }
                    StreamClient client = handler.client;
                    // The id is stored before continueSetup, since requests are built from
                    // client.sessionId.
                    client.sessionId = sessionId;
                    client.continueSetup();
                    break;
                  }
                default:
                  throw new IllegalStateException();
              }
            } else {
              if (statusCode == 401) {
                StreamClient client = handler.client;
                // A 401 is retried once: only with credentials set and no earlier auth attempt;
                // authRequested then blocks a second retry, so a repeat 401 falls through to an
                // error.
                if (client.credentials != null && !client.authRequested) {
                  String authenticate = headers.get("WWW-Authenticate");
                  if (authenticate == null) {
                    throw new ParserException("Missing WWW-Authenticate header in a 401 response.", null);
                  }
                  // The parsed challenge is stored on the client before retryLast is called.
                  handler.client.authInfo = MessageUtil.parseAuthentication(authenticate);
                  handler.client.sender.retryLast();
                  handler.client.authRequested = true;
                  return;
                }
              }
              StreamClient client = handler.client;
              // The error message is the method's name, a space and the status code, such as the
              // name followed by " 404".
              StringBuilder sb = new StringBuilder("");
              String methodName = MessageUtil.methodName(method);
              sb.append(methodName);
              sb.append(" ");
              sb.append(statusCode);
              StreamClient.reportError(client, new StreamException(sb.toString()));
            }
          } catch (ParserException e) {
            // Parse failures inside the try are wrapped in a StreamException and reported, not
            // thrown from run().
            StreamClient.reportError(handler.client, new StreamException(e));
          }
          return;
        }
      case 11:
        {
          // The listener gets the observer's network type as read when the task runs, not when it was
          // posted.
          NetworkTypeObserver observer = (NetworkTypeObserver) first;
          ((NetworkTypeObserver.Listener) second).onNetworkTypeChanged(observer.getNetworkType());
          return;
        }
      case 12:
        {
          // Actions 12 and 13 each forward one argument to the dispatcher's listener: a released
          // decoder's name or an error.
          DecoderListener.Dispatcher dispatcher = (DecoderListener.Dispatcher) first;
          String decoderName = (String) second;
          DecoderListener listener = dispatcher.listener;
          listener.onDecoderReleased(decoderName);
          return;
        }
      case 13:
        {
          DecoderListener.Dispatcher dispatcher = (DecoderListener.Dispatcher) first;
          Exception error = (Exception) second;
          DecoderListener listener = dispatcher.listener;
          listener.onDecoderError(error);
          return;
        }
      case 14:
        {
          SurfaceHost host = (SurfaceHost) first;
          SurfaceTexture surfaceTexture = (SurfaceTexture) second;
          SurfaceTexture oldSurfaceTexture = host.surfaceTexture;
          Surface oldSurface = host.surface;
          // Order matters: the fields are updated and every listener is told of the new surface
          // before the old texture and surface are released.
          Surface surface = new Surface(surfaceTexture);
          host.surfaceTexture = surfaceTexture;
          host.surface = surface;
          for (SurfaceHost.SurfaceListener listener : host.listeners) {
            listener.onSurfaceChanged(surface);
          }
          if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
          }
          if (oldSurface != null) {
            oldSurface.release();
          }
          return;
        }
      case 15:
        {
          LazyCollection collection = (LazyCollection) first;
          ValueProvider provider = (ValueProvider) second;
          // The null check and the add run under the collection's lock: while values is null,
          // providers are queued unevaluated; afterwards get() is called at once and its result
          // added.
          synchronized (collection) {
            if (collection.values == null) {
              collection.pendingProviders.add(provider);
            } else {
              collection.values.add(provider.get());
            }
          }
          return;
        }
      case 16:
        {
          Map.Entry entry = (Map.Entry) first;
          Event event = (Event) second;
          ((EventHandler) entry.getKey()).handle(event);
          return;
        }
      case 17:
        {
          Runnable runnable = (Runnable) first;
          TaskFuture.Completer completer = (TaskFuture.Completer) second;
          // A failure is reported to the completer, which must be a SimpleCompleter, and then
          // rethrown; normal completion does not touch the completer here.
          try {
            runnable.run();
            return;
          } catch (Exception e) {
            ((TaskFuture.SimpleCompleter) completer).fail(e);
            throw e;
          }
        }
      case 18:
        {
          PreferenceStore store = (PreferenceStore) first;
          Context context = (Context) second;
          // Preferences are opened once, in private mode. A null context leaves them null for
          // a later call.
          if (store.preferences == null && context != null) {
            store.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
          }
          return;
        }
      case 19:
        {
          AppStartTrace appStartTrace = (AppStartTrace) first;
          ProtoMessage.Builder builder = (TraceRecord.Builder) second;
          // The builder is built when the task runs, so changes made to it before then are
          // included.
          appStartTrace.b.d((TraceRecord) builder.build(), ProcessState.FOREGROUND_BACKGROUND);
          return;
        }
      case 20:
        {
          ReadingCollector collector = (ReadingCollector) first;
          Timestamp time = (Timestamp) second;
          Reading reading = collector.collectReading(time);
          // A null reading is skipped, so this path adds only non-null readings.
          if (reading != null) {
            collector.readings.add(reading);
          }
          return;
        }
      case 21:
        {
          MetricDispatcher dispatcher = (MetricDispatcher) first;
          PendingMetric metric = (PendingMetric) second;
          Objects.requireNonNull(dispatcher);
          // The metric is dispatched with the state stored alongside it.
          dispatcher.dispatch(metric.metric, metric.state);
          return;
        }
      // Every code above 21 lands here.
      default:
        ((UpdateListener) first).onUpdate((Update) second);
        return;
    }
  }
}
