/*
 * Models how a DASH representation is split into segments. The layout is one segment with an index
 * range, or many segments given by a URL template, an explicit URL list, a timeline of start and
 * length ranges, or a fixed duration. Timeline values and duration are in timescale units and are
 * converted to microseconds with C.MICROS_PER_SECOND / timescale. MultiSegmentBase maps a playback
 * time to a segment number, finds the first available segment and how many are available in a live
 * window, and gives each segment's start and duration. All of this depends on the subclasses'
 * getSegmentCount, where -1 means the count is unknown.
 */
package player.segments;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.util.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

// 分片基类
public abstract class SegmentBase {

    /**
     * 分片范围
     */
    public final static class SegmentRange {

        /**
         * start and length are in timescale units: getSegmentTimeUs and getSegmentDurationUs scale
         * them to microseconds.
         */
        public final long start;
        public final long length;

        public SegmentRange(long start, long length) {
            this.start = start;
            this.length = length;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || SegmentRange.class != o.getClass()) {
                return false;
            } else {
                SegmentRange other = (SegmentRange) o;
                return (this.start == other.start) && (this.length == other.length);
            }
        }

        @Override
        public int hashCode() {
            // Only the low 32 bits of each value feed the hash; equal ranges still hash alike,
            // which is what equals needs.
            int result = ((int) start) * 31;
            result = result + ((int) length);
            return result;
        }
    }

    public final RangedUri initialization;
    /**
     * Ticks per second for duration, timeline values and presentationTimeOffset; every conversion
     * divides by it, so it must be non-zero.
     */
    public final long timescale;
    /**
     * Subtracted from timeline start times in getSegmentTimeUs only; the duration-based path and
     * URL times ignore it.
     */
    public final long presentationTimeOffset;

    public SegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    // 获取初始化分片
    public RangedUri getInitialization(Representation representation) {
        return initialization;
    }

    // 多分片媒体
    public abstract static class MultiSegmentBase extends SegmentBase {

        /**
         * Number of the first segment; timeline and list positions are sequenceNumber -
         * startNumber.
         */
        public final long startNumber;
        /**
         * Length of every segment in timescale units, used when there is no timeline.
         */
        public final long duration;
        /**
         * Null means segments have the fixed duration; otherwise entry i describes segment
         * startNumber + i.
         */
        public final List<SegmentRange> segmentTimeline;

        /**
         * On the same microsecond clock as nowUs, and subtracted from it to place now within the
         * period.
         */
        public final long periodStartTime;
        /**
         * Added to the time since period start to form the window end in getAvailableSegmentCount.
         */
        public final long firstSegmentOffset;
        /**
         * Length of the live window in microseconds; C.TIME_UNSET turns off the window-start
         * calculation.
         */
        public final long timeShiftBufferDepth;

        public MultiSegmentBase(
            RangedUri initialization,
            long timescale,
            long presentationTimeOffset,
            long startNumber,
            long duration,
            List<SegmentRange> segmentTimeline,
            long firstSegmentOffset,
            long timeShiftBufferDepth,
            long periodStartTime) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.duration = duration;
            this.segmentTimeline = segmentTimeline;
            this.firstSegmentOffset = firstSegmentOffset;
            this.timeShiftBufferDepth = timeShiftBufferDepth;
            this.periodStartTime = periodStartTime;
        }

        // 获取指定分片的uri
        public abstract RangedUri getSegmentUrl(Representation representation, long segmentNumber);

        // 是否显式给出分片时间线
        public boolean isExplicit() {
            return segmentTimeline != null;
        }

        // 对应period的分片数量 无法确定时返回-1
        public abstract long getSegmentCount(long periodDurationUs);

        // 获取第一个分片的索引
        public long getFirstSegmentNum(long periodDurationUs, long nowUs) {
            boolean cantResolveCount = getSegmentCount(periodDurationUs) == -1L;
            if (cantResolveCount && timeShiftBufferDepth != C.TIME_UNSET) {
                // 计算第一个可用的分片索引
                long windowStartUs = nowUs - periodStartTime - timeShiftBufferDepth;
                // Example: startNumber 1, 4-second segments, depth 30 s and now 100 s after period
                // start give a window start of 70 s, segment 1 + 70 / 4 = 18, and max(1, 18) = 18.
                long firstAvailableSegmentNum = getSegmentNum(windowStartUs, periodDurationUs);
                // 取起始编号与第一个可用分片索引中较大的一个
                return Math.max(startNumber, firstAvailableSegmentNum);
            } else {
                // 获得可以获取的第一个分片索引
                return startNumber;
            }
        }

        // 获取可用的分页分片数量
        public long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            if (segmentCount != -1L) {
                // 分片数量可以明确确定时直接返回
                return segmentCount;
            }
            // 分片数量不确定时 使用当前时间对应的分片索引 减去 第一个分片索引
            long windowStartUs = nowUs - periodStartTime;
            // The window end is the time since period start plus firstSegmentOffset.
            long windowEndUs = windowStartUs + firstSegmentOffset;
            long firstSegment = getFirstSegmentNum(periodDurationUs, nowUs);
            long lastSegment = getSegmentNum(
                windowEndUs, periodDurationUs);
            // Continuing the example with offset 0: the window end of 100 s maps to segment 1 + 25
            // = 26, so 26 - 18 = 8 segments are available.
            return (int) (lastSegment - firstSegment);
        }

        // 获取分片数索引
        public long getSegmentNum(long timeUs, long periodDurationUs) {
            long firstSegmentNum = startNumber;
            long segmentCount = getSegmentCount(periodDurationUs);
            // A zero count returns startNumber at once, which also keeps the timeline search from
            // running over an empty range.
            if (segmentCount == 0) {
                return firstSegmentNum;
            }
            if (segmentTimeline == null) {
                // 计算。持续时间除以每个分页的持续时间
                long durationUs = (duration * C.MICROS_PER_SECOND) / timescale;
                long segmentNum = startNumber + timeUs / durationUs;
                // Times before the first segment are clamped up to startNumber.
                if (segmentNum < firstSegmentNum) {
                    return firstSegmentNum;
                }
                if (segmentCount == -1L) {
                    return segmentNum;
                } else {
                    // A known count clamps to the last segment, startNumber + count - 1.
                    return Math.min(segmentNum, firstSegmentNum + segmentCount - 1);
                }
            } else {
                long lowIndex = firstSegmentNum;
                long highIndex = firstSegmentNum + segmentCount - 1;
                // 二分法找个符合timeUs的分片索引
                while (lowIndex <= highIndex) {
                    // The midpoint is taken as low + half the gap, which avoids overflowing low +
                    // high.
                    long midIndex = lowIndex + ((highIndex - lowIndex) / 2);
                    long midTimeUs = getSegmentTimeUs(midIndex);
                    if (midTimeUs < timeUs) {
                        lowIndex = midIndex + 1;
                    } else if (midTimeUs > timeUs) {
                        highIndex = midIndex - 1;
                    } else {
                        return midIndex;
                    }
                }
                // With no exact match, highIndex is the last segment starting before timeUs, and a
                // time before the first start leaves lowIndex at startNumber. Example: starts 0, 2
                // and 5 s from number 1 and timeUs 3 s end with low 3 and high 2, giving segment
                // 2.
                return lowIndex == firstSegmentNum ? lowIndex : highIndex;
            }
        }

        // 获取指定分片的时间戳
        public final long getSegmentTimeUs(long sequenceNumber) {
            long unscaledSegmentTime;
            if (segmentTimeline != null) {
                // 存在 segmentTimeline 表示已知每个分片对应的时间 此时直接拿
                unscaledSegmentTime = segmentTimeline.get((int) (sequenceNumber - startNumber)).start - presentationTimeOffset;
            } else {
                // 不存在就需要计算
                unscaledSegmentTime = (sequenceNumber - startNumber) * duration;
            }
            // scaleLargeTimestamp converts timescale units to microseconds, e.g. 180000 at
            // timescale 90000 becomes 2,000,000 us.
            return Util.scaleLargeTimestamp(unscaledSegmentTime, C.MICROS_PER_SECOND, timescale);
        }

        // 获取指定分片的持续时间 单位微秒
        public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
            if (segmentTimeline != null) {
                long duration = segmentTimeline.get((int) (sequenceNumber - startNumber)).length;
                // Timeline lengths are scaled with plain integer arithmetic, truncating any
                // fraction of a microsecond.
                return (duration * C.MICROS_PER_SECOND) / timescale;
            } else {
                long segmentCount = getSegmentCount(periodDurationUs);
                // Example: a 10 s period with 4 s segments gives count 3; segment 3 starts at 8 s,
                // so it lasts 10 - 8 = 2 s instead of 4.
                if (segmentCount != -1L && sequenceNumber == (startNumber + segmentCount - 1)) {
                    // 传入的是最后一个分片 那么时间等于整个时间 减去 最后一个分片的开始时间
                    return periodDurationUs - getSegmentTimeUs(sequenceNumber);
                } else {
                    // 默认实现。每个分片都有相同的持续时间
                    return (duration * C.MICROS_PER_SECOND) / timescale;
                }
            }
        }
    }

    // 单分片
    public static class SingleSegment extends SegmentBase {

        public final long indexStart;
        public final long indexLength;

        public SingleSegment() {
            // Defaults: no initialization URI, timescale 1, no offset and a zero index range.
            super(null, 1, 0);
            indexStart = 0;
            indexLength = 0;
        }

        public SingleSegment(
            RangedUri initialization,
            long timescale,
            long presentationTimeOffset,
            long indexStart,
            long indexLength) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.indexLength = indexLength;
        }
    }

    // 通过media等属性构建uri的多分片媒体
    public static final class TemplateSegments extends MultiSegmentBase {

        /**
         * When set, it overrides the fixed initialization URI in getInitialization.
         */
        public final UrlTemplate initTemplate;
        public final UrlTemplate mediaTemplate;
        /**
         * Last segment number, inclusive, or -1 when absent.
         */
        public final long endNumber;

        public TemplateSegments(
            RangedUri initialization,
            long timescale,
            long presentationTimeOffset,
            long startNumber,
            long endNumber,
            long duration,
            List<SegmentRange> segmentTimeline,
            long firstSegmentOffset,
            UrlTemplate initTemplate,
            UrlTemplate mediaTemplate,
            long timeShiftBufferDepthUs,
            long periodStartUnixTimeUs) {
            super(
                initialization,
                timescale,
                presentationTimeOffset,
                startNumber,
                duration,
                segmentTimeline,
                firstSegmentOffset,
                timeShiftBufferDepthUs,
                periodStartUnixTimeUs);
            this.initTemplate = initTemplate;
            this.mediaTemplate = mediaTemplate;
            this.endNumber = endNumber;
        }

        @Override
        public RangedUri getInitialization(Representation representation) {
            // Template-built init URLs use number 0 and time 0. The RangedUri starts at offset 0
            // with length -1, meaning no set length.
            if (initTemplate != null) {
                // 通过模板创建一个
                String urlString = initTemplate.buildUrl(representation.format.id,
                    0,
                    representation.format.bitrate,
                    0);
                return new RangedUri(urlString, 0, -1);
            } else {
                return super.getInitialization(representation);
            }
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            if (segmentTimeline != null) {
                // The count comes from the first source present: timeline size, then the number
                // range, then the period length, else -1.
                return segmentTimeline.size();
            } else if (endNumber != -1L) {
                // Both ends are inclusive: numbers 1 to 10 give 10 segments.
                return endNumber - startNumber + 1;
            } else if (periodDurationUs != C.TIME_UNSET) {
                // segmentTimeline和endNumber不存在，只有duration，那么就可以通过duration和periodDuration推断出分片个数
                BigInteger periodDurationUsInteger = BigInteger.valueOf(periodDurationUs);
                BigInteger timescaleInteger = BigInteger.valueOf(timescale);
                BigInteger durationInteger = BigInteger.valueOf(duration);
                BigInteger microsPerSecond = BigInteger.valueOf(C.MICROS_PER_SECOND);
                BigInteger numerator = periodDurationUsInteger.multiply(timescaleInteger);
                BigInteger denominator = durationInteger.multiply(microsPerSecond);
                // Computes ceil(periodDurationUs × timescale / (duration × 1,000,000)) in
                // BigDecimal so the products cannot overflow. For example, 10 s with duration 4 at
                // timescale 1 gives ceil(10,000,000 / 4,000,000) = 3, the last segment being
                // partial.
                return new BigDecimal(numerator)
                    .divide(new BigDecimal(denominator), 0, RoundingMode.CEILING).toBigIntegerExact().longValue();
            } else {
                return -1L;
            }
        }

        // 获取某一个分片的uri
        @Override
        public RangedUri getSegmentUrl(Representation representation, long sequenceNumber) {
            long time;
            if (segmentTimeline != null) {
                // URL times are raw timescale values, without presentationTimeOffset and without
                // scaling to microseconds.
                time = segmentTimeline.get((int) (sequenceNumber - startNumber)).start;
            } else {
                time = (sequenceNumber - startNumber) * duration;
            }
            String uriString = mediaTemplate.buildUrl(representation.format.id, sequenceNumber,
                representation.format.bitrate, time);
            return new RangedUri(uriString, 0, -1);
        }

    }

    // 多分片媒体 通过固定的uri地址获取
    public static final class ListSegments extends MultiSegmentBase {

        public final List<RangedUri> segments;

        public ListSegments(
            RangedUri initialization,
            long timescale,
            long presentationTimeOffset,
            long startNumber,
            long duration,
            List<SegmentRange> segmentTimeline,
            long firstSegmentOffset,
            List<RangedUri> segments,
            long timeShiftBufferDepthUs,
            long availabilityStartTimeUs) {
            super(
                initialization,
                timescale,
                presentationTimeOffset,
                startNumber,
                duration,
                segmentTimeline,
                firstSegmentOffset,
                timeShiftBufferDepthUs,
                availabilityStartTimeUs);
            this.segments = segments;
        }

        @Override
        public boolean isExplicit() {
            // Returns true whether or not segmentTimeline is set.
            return true;
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            // The count is always the list size, so it is never unknown and getSegmentNum clamps
            // to the list.
            return segments.size();
        }

        @Override
        public RangedUri getSegmentUrl(Representation representation, long sequenceNumber) {
            // Numbers map to list positions by subtracting startNumber; a number outside the list
            // throws IndexOutOfBoundsException.
            return segments.get((int) (sequenceNumber - startNumber));
        }

    }
}
