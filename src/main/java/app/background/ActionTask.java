/*
 * Runs one of several small deferred actions, picked by an integer selector, on an object held as
 * an untyped target. The constructor only stores the pair, and run() casts the target to the type
 * that selector expects before acting. A selector whose target has the wrong type fails with
 * ClassCastException only when run() executes. Some branches take a lock on shared connection
 * state, and the ping branch schedules a follow-up task, so run() can set off more work.
 */
package app.background;

import android.speech.SpeechRecognizer;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewKt;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import audioevents.AudioEventChannel;
import audioplayer.AudioPlayerEngine;
import audioplayer.AudioPlayerState;
import callbacks.ContextHolder;
import connection.ConnectionState;
import disposal.Disposable;
import executors.ExecutorHolder;
import maps.MapUtils;
import pusher.PusherConnection;
import app.compress.DispatchTask;
import tuples.KeyValuePair;

public final class ActionTask implements Runnable {
    /**
     * Picks the branch in run(): 0 to 15 each have their own case, and any other value, negatives
     * included, goes to the default branch.
     */
    public final int taskId;
    /**
     * Must already be the type that the chosen branch casts to; nothing checks this at
     * construction.
     */
    public final Object target;

    public ActionTask(Object target, int i) {
        this.taskId = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SpeechController speechController = (SpeechController) this.target;
                // A null recognizer makes this branch a no-op; otherwise listening starts with the
                // intent stored on the same controller.
                SpeechRecognizer speechRecognizer = speechController.recognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(speechController.recognizerIntent);
                    return;
                }
                return;
            case 1:
                PusherConnection closingConnection = (PusherConnection) this.target;
                // The disconnect finishes only if the state is still DISCONNECTING, so a
                // connection whose state changed before this task ran is left untouched.
                if (closingConnection.state == ConnectionState.DISCONNECTING) {
                    closingConnection.setState(ConnectionState.DISCONNECTED);
                    ExecutorHolder executorHolder = closingConnection.executors;
                    // Locking the holder makes the shutdown and nulling of both executors one step
                    // for any other code that syncs on it; shutdown() lets work already queued
                    // finish while refusing new tasks.
                    synchronized (executorHolder) {
                        ExecutorService listenerExecutor = executorHolder.listenerExecutor;
                        if (listenerExecutor != null) {
                            listenerExecutor.shutdown();
                            executorHolder.listenerExecutor = null;
                        }
                        ExecutorService publisherExecutor = executorHolder.publisherExecutor;
                        if (publisherExecutor != null) {
                            publisherExecutor.shutdown();
                            executorHolder.publisherExecutor = null;
                        }
                    }
                    return;
                }
                return;
            case 2:
                PusherConnection.PingHolder pingHolder = (PusherConnection.PingHolder) this.target;
                PusherConnection.logger.fine("Sending ping");
                PusherConnection pusherConnection = pingHolder.owner;
                // The ping frame goes out through the connection's dispatch path with DispatchTask
                // selector 2, not by a direct write.
                pusherConnection.executors.dispatch(new DispatchTask(2, pusherConnection, "{\"event\": \"pusher:ping\"}"));
                synchronized (pingHolder) {
                    Future pingFuture = pingHolder.pingFuture;
                    if (pingFuture != null) {
                        // cancel(false) drops the previous pending task without interrupting it if
                        // it has already started.
                        pingFuture.cancel(false);
                    }
                    // The new future replaces the old one under the same lock, so the holder keeps
                    // one scheduled follow-up, due interval milliseconds after this ping.
                    pingHolder.pingFuture = pusherConnection.executors.scheduler().schedule(new NotImplementedTask(pingHolder, 1), pingHolder.interval, TimeUnit.MILLISECONDS);
                }
                return;
            case 3:
                ((Disposable) this.target).dispose();
                return;
            case 4:
                AudioPlayerState audioPlayerState = (AudioPlayerState) this.target;
                AudioEventChannel audioEventChannel = audioPlayerState.eventChannel;
                Integer duration = null;
                // The engine is read only after the prepared flag is checked; an unprepared player
                // reports no duration at all.
                if (audioPlayerState.prepared) {
                    AudioPlayerEngine audioPlayerEngine = audioPlayerState.engine;
                    if (audioPlayerEngine != null) {
                        duration = audioPlayerEngine.getDuration();
                    }
                }
                // Null covers three cases: not prepared, no engine, or an engine that returned
                // null. For example, a player that is not yet prepared sends {"value": 0} on
                // "audio.onDuration".
                if (duration == null) {
                    duration = 0;
                }
                audioEventChannel.send("audio.onDuration", MapUtils.mapOf(new KeyValuePair<>("value", duration)));
                return;
            case 5:
                // Cases 5 to 15 each hand the target to exactly one library call and return.
                DeferrableSurfaces.b((ListenableFuture) this.target);
                return;
            case 6:
                Futures.b((ScheduledFuture) this.target);
                return;
            case 7:
                ((SurfaceRequest) this.target).willNotProvideSurface();
                return;
            case 8:
                DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) this.target);
                return;
            case 9:
                ((DeferrableSurface) this.target).decrementUseCount();
                return;
            case 10:
                ProcessCameraProvider.b((ProcessCameraProvider) this.target);
                return;
            case 11:
                AudioSource.g((AudioSource) this.target);
                return;
            case 12:
                BufferedAudioStream.c((BufferedAudioStream) this.target);
                return;
            case 13:
                ((EncoderCallback) this.target).onEncodePaused();
                return;
            case 14:
                ViewKt.a((ContextHolder) this.target);
                return;
            case 15:
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) this.target);
                return;
            default:
                // Reached for every selector outside 0 to 15, so a bad selector ends up casting
                // its target to FirebaseMessaging.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.n();
                    return;
                }
                return;
        }
    }
}
