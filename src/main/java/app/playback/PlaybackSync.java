/*
 * Feeds queued sync times and frame dimensions into a sample-reading loop and reports each outcome
 * to a Listener. queueTimeUs and queueDimensions key entries by the current seek position: 0
 * before any seek, seekPositionUs + 1 after one. render polls both queues at times taken from
 * clock and reads samples through sampleStream into readState. The read result decides whether the
 * listener hears onSampleReady (preceded by onFormatChanged when the dimensions change) or
 * onResetRequested. seekTo, markSync and reset adjust the shared position fields that the boolean
 * onResetRequested compares.
 */
package app.playback;

import A3.a_2;
import A3.w_2;

import Q3.t_2;

import media.Dimensions;

import util.TimedQueue;

/** Helper class for syncing playback positions and handling format changes. */
final class PlaybackSync {

    /** Listener for published sync information. */
    interface Listener {

        /**
         * Called when a queued sample is to be rendered.
         *
         * @param sampleTimeUs Time taken from the read state, or -1 when the read result was 0.
         * @param syncTimeUs Timestamp taken from the queue.
         * @param isKeyFrame Value reported by the sample stream.
         */
        void onSampleReady(long sampleTimeUs, long syncTimeUs, boolean isKeyFrame);

        /** Called when a new media format will be displayed. */
        void onFormatChanged(Dimensions format);

        /** Called when a queued sample is dropped. */
        void onResetRequested();
    }

    private final Listener listener;
    private final t_2 sampleStream;

    private final t_2.a_2 readState;

    private final w_2 clock;
    private final TimedQueue formatQueue;
    private final TimedQueue timeQueue;

    private Dimensions currentFormat;
    /**
     * Set only by markSync, which copies seekPositionUs. seekTo and reset clear it back to the
     * sentinel.
     */
    private long syncTimeUs;
    /**
     * Holds the last time value taken from timeQueue, and every read receives it. It starts at
     * Java's default 0, so a first queued time of 0 does not count as a change.
     */
    private long lastSyncTimeUs;
    private long seekPositionUs;
    /**
     * Time of the last render iteration whose read returned 0 to 4. onResetRequested compares it
     * with syncTimeUs.
     */
    private long lastSampleUs;

    public PlaybackSync(Listener listener, t_2 sampleStream) {
        this.listener = listener;
        this.sampleStream = sampleStream;
        readState = new t_2.a_2();
        formatQueue = new TimedQueue();
        timeQueue = new TimedQueue();
        clock = new w_2();
        seekPositionUs = -9223372036854775807L;
        currentFormat = Dimensions.UNKNOWN;
        lastSampleUs = -9223372036854775807L;
        syncTimeUs = -9223372036854775807L;
    }

    // Internal methods.

    private void resetSync() {
        clock.f();
        listener.onResetRequested();
    }

    /**
     * Drops every entry but the newest and returns that one, leaving the queue empty. Callers
     * check the size first, so the precondition holds.
     */
    private static  Object takeLatest(TimedQueue queue) {
        a_2.a(queue.size() > 0);
        while (queue.size() > 1) {
            queue.removeFirst();
        }
        return a_2.e(queue.removeFirst());
    }

    /**
     * Returns true only when the polled time is non-null and differs from lastSyncTimeUs. It then
     * stores that time.
     */
    private boolean updateTimeUs(long timeUs) {
        Long time = (Long) timeQueue.poll(timeUs);
        if (time != null && time.longValue() != lastSyncTimeUs) {
            lastSyncTimeUs = time;
            return true;
        }
        return false;
    }

    private boolean updateFormat(long timeUs) {
        Dimensions format = (Dimensions) formatQueue.poll(timeUs);
        // Null, UNKNOWN and unchanged formats are ignored, so the listener hears each new size
        // only once.
        if (format != null && !format.equals(Dimensions.UNKNOWN) && !format.equals(currentFormat)) {
            currentFormat = format;
            return true;
        }
        return false;
    }

    private void notifyRender(boolean sampleUpdate) {
        long nowUs = clock.f();
        if (updateFormat(nowUs)) {
            listener.onFormatChanged(currentFormat);
        }
        // Example: a read result of 0 gives -1, and a result of 1 gives readState.g().
        long sampleTimeUs = sampleUpdate ? -1L : readState.g();
        listener.onSampleReady(sampleTimeUs, nowUs, sampleStream.i());
    }

    // Public methods.

    public void reset() {
        clock.b();
        seekPositionUs = -9223372036854775807L;
        lastSampleUs = -9223372036854775807L;
        syncTimeUs = -9223372036854775807L;
        // Keeps only the newest queued time and format, re-keyed to 0, which is the key used while
        // no seek position is set.
        if (timeQueue.size() > 0) {
            Long time = (Long) takeLatest(timeQueue);
            time.longValue();
            timeQueue.add(0L, time);
        }
        if (formatQueue.size() > 0) {
            Dimensions format = (Dimensions) takeLatest(formatQueue);
            formatQueue.add(0L, format);
        }
    }

    public boolean onResetRequested() {
        long syncTimeUs = this.syncTimeUs;
        // Example: seekTo(5000) and markSync(), then a render iteration at 5000 whose read returns
        // 0 to 4, make this true.
        return syncTimeUs != -9223372036854775807L && lastSampleUs == syncTimeUs;
    }

    public void seekTo(long positionUs) {
        clock.a(positionUs);
        seekPositionUs = positionUs;
        syncTimeUs = -9223372036854775807L;
    }

    public void queueTimeUs(long timeUs) {
        TimedQueue timeQueue = this.timeQueue;
        long seekPositionUs = this.seekPositionUs;
        // Example: after seekTo(5000), entries are keyed 5001. Before any seek, or after reset,
        // they are keyed 0.
        timeQueue.add(seekPositionUs == -9223372036854775807L ? 0L : seekPositionUs + 1, Long.valueOf(timeUs));
    }

    public void queueDimensions(int width, int height) {
        TimedQueue formatQueue = this.formatQueue;
        long seekPositionUs = this.seekPositionUs;
        formatQueue.add(seekPositionUs == -9223372036854775807L ? 0L : seekPositionUs + 1, new Dimensions(width, height));
    }

    public void render(long positionUs, long elapsedRealtimeUs) throws androidx.media3.exoplayer.s_2 {
        while (!clock.e()) {
            long timeUs = clock.d();
            // Runs before the read, so sampleStream.c receives the newest lastSyncTimeUs.
            if (updateTimeUs(timeUs)) {
                sampleStream.j();
            }
            int readDataResult = sampleStream.c(timeUs, positionUs, elapsedRealtimeUs, lastSyncTimeUs, false, false, readState);
            switch(readDataResult) {

                case 4:
                    lastSampleUs = timeUs;
                    break;

                case 2:
                case 3:
                    lastSampleUs = timeUs;
                    resetSync();
                    break;

                case 0:
                    // fall through
                case 1:
                    lastSampleUs = timeUs;
                    notifyRender(readDataResult == 0);
                    break;

                // Result 5 ends the call at once, without updating lastSampleUs.
                case 5:
                    return;

                // Any other result code is an error and is reported with its value.
                default:
                    throw new IllegalStateException(String.valueOf(readDataResult));
            }
        }
    }

    public void markSync() {
        syncTimeUs = seekPositionUs;
    }
}
