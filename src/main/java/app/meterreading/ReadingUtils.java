/*
 * Stateless static helpers used across the meter reading feature. They fall into four groups:
 * RxJava plumbing (blocking subscription, request accounting on a caller-owned AtomicLong,
 * fatal-error rethrow); Kotlin-style collection helpers; German-locale number formatting and input
 * checks; and mapping of remote meter readings and DalmeZo statuses into repository models. The
 * methods keep no state between calls, and none needs to run before another.
 */
package app.meterreading;

import app.contract.mapping.GsonProvider;
import app.contract.mapping.InstallmentMath;
import app.counters.CounterTypeMapper;
import app.meterreading3.ServerMeterReading;
import app.util.DateTimeUtils;
import app.dalmezo.ErrorResponse;

import de.zalnolor.incontrol.api.model.meterreading.ReadingSource;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReadingType;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterRecordEntry;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterreadingCounterRecord;
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus;
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatusCode;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;
import de.zalnolor.repository.dto.meter_reading.enums.MeterReadingType;
import de.zalnolor.repository.dto.user_data.welcome_monito_status.DalmeZoStatusImpl;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class ReadingUtils {
    /**
     * The problem is reported through the global RxJavaPlugins error handler rather than thrown,
     * so the caller keeps running; the message names the observer class so the right one can be
     * recreated.
     */
    public static void rejectResubscription(Class<?> cls) {
        String name = cls.getName();
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
    }

    /**
     * Gives the smallest power of two not below value: for 5, value-1 is 4 with 29 leading zeros,
     * so 1<<3 is 8; for 8 it stays 8. For 0 the shift distance is 32, which Java masks to 0,
     * giving 1. Inputs above 2^30 shift by 31 and come out negative.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * The null checks run before subscribing, so a missing callback fails at once instead of
     * during emission. The LambdaObserver gets an empty onSubscribe consumer and is drained on the
     * calling thread by blockingSubscribe.
     */
    public static <T> void subscribeLambdas(ObservableSource<? extends T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        blockingSubscribe(source, new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * The observer first receives the BlockingObserver as its Disposable, so disposing it ends the
     * loop; only then is the source subscribed, filling the queue from whatever thread emits. The
     * loop delivers each queued notification on the calling thread until a terminal event,
     * disposal or interruption.
     */
    public static <T> void blockingSubscribe(ObservableSource<? extends T> source, Observer<? super T> featureToggleSource) {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        BlockingObserver blockingObserver = new BlockingObserver(linkedBlockingQueue);
        featureToggleSource.onSubscribe(blockingObserver);
        source.subscribe(blockingObserver);
        while (!blockingObserver.isDisposed()) {
            // A non-blocking poll comes first, so already-queued items are delivered without
            // parking the thread; take only blocks when the queue is empty.
            Object obj = linkedBlockingQueue.poll();
            if (obj == null) {
                try {
                    obj = linkedBlockingQueue.take();
                } catch (InterruptedException interrupted) {
                    // On interruption the upstream is disposed so it stops emitting, and the
                    // InterruptedException goes to the observer as its terminal error.
                    blockingObserver.dispose();
                    featureToggleSource.onError(interrupted);
                    return;
                }
            }
            // TERMINATED is the marker the BlockingObserver queues when disposed, which wakes a
            // blocked take; acceptFull returns true after onComplete or onError, so a terminal
            // event ends the loop after it is delivered.
            if (blockingObserver.isDisposed() || obj == BlockingObserver.TERMINATED || NotificationLite.acceptFull(obj, featureToggleSource)) {
                break;
            }
        }
    }

    /**
     * JVM-level errors are rethrown at once, since handing them to an onError callback could hide
     * a broken runtime; any other throwable returns normally for the caller to route.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    /**
     * Called by toMeterReadings when its running index wraps negative; the method always throws.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Copies only the first entry, so the map must be non-empty, or the iterator's next throws
     * NoSuchElementException. The result is an immutable one-entry map.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> next = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Compare-and-set loop that retries until no other thread has changed the count in between. A
     * count of Long.MAX_VALUE means unbounded and is never changed. Otherwise the old value is
     * returned: current 5 plus requested 3 stores 8 and returns 5, with overflow capped by
     * addSaturated.
     */
    public static long addRequested(AtomicLong atomicLong, long requested) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, addSaturated(current, requested)));
        return current;
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same instance is skipped instead.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Mirrors Kotlin's use: with no pending cause, a failing close propagates; with a cause, the
     * close error is attached to that cause as suppressed and swallowed, so the original failure
     * stays the one reported.
     */
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns and throws the original throwable unwrapped, even a checked
            // IOException from close; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Maps the server's readings into ServerMeterReading models ordered newest first. Source and
     * type enums are translated, meter and counter records nested, and plausible, editable and
     * deletable flags derived. A null list yields the shared empty list, and an unknown enum
     * constant or missing required field aborts the whole conversion with an exception.
     */
    public static final List<ServerMeterReading> toMeterReadings(List<RemoteMeterReading> list) {
        int plausibleCount;
        List<ServerMeterReading> result;
        de.zalnolor.repository.dto.meter_reading.enums.ReadingSource readingSource;
        MeterReadingType meterReadingType;
        List meterRecordList;
        if (list != null) {
            Collection collection = new ArrayList();
            for (RemoteMeterReading reading : list) {
                // Only an explicit TRUE counts; a null plausibility flag is treated as not
                // plausible here and in the per-reading flag below.
                if (Intrinsics.areEqual(reading.isPlausible(), Boolean.TRUE)) {
                    collection.add(reading);
                }
            }
            plausibleCount = collection.size();
        } else {
            plausibleCount = 0;
        }
        if (list != null) {
            // newest readings first
            Iterable sortedReadings = CollectionsKt.sortedWith(list, new Comparator<RemoteMeterReading>() {
                @Override
                public final int compare(RemoteMeterReading first, RemoteMeterReading second) {
                    // Arguments are swapped so later dates sort first; sortedWith returns a new
                    // list, leaving the caller's list in its original order.
                    return InstallmentMath.compareValues(second.getActualDate(), first.getActualDate());
                }
            });
            if (sortedReadings != null) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedReadings, 10));
                Iterator it = sortedReadings.iterator();
                // Position in the sorted list, so index 0 is the newest reading, which the
                // editable default depends on.
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE elements; a
                    // negative index triggers throwIndexOverflow.
                    if (index >= 0) {
                        RemoteMeterReading remoteMeterReading = (RemoteMeterReading) next;
                        String id = remoteMeterReading.getId();
                        // A reading without an id fails here with a NullPointerException rather
                        // than producing a model without identity.
                        Intrinsics.checkNotNull(id);
                        LocalDate actualDate = DateTimeUtils.convertToLocalDate(remoteMeterReading.getActualDate());
                        Intrinsics.checkNotNullExpressionValue(actualDate, "convertToLocalDate(remoteMeterReading.actualDate)");
                        ReadingSource source = remoteMeterReading.getSource();
                        // A missing source maps to UNKNOWN, while a constant not listed below
                        // throws IllegalArgumentException.
                        if (source == null) {
                            readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.UNKNOWN;
                        } else {
                            switch (source) {
                                case Unbekannt:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.UNKNOWN;
                                    break;
                                case Kunde:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.CUSTOMER;
                                    break;
                                case Energiedienstleister:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.ENERGY_SUPPLIER;
                                    break;
                                case Netzbetreiber:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.NETWORK_OPERATORS;
                                    break;
                                case Maschine:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.MACHINE;
                                    break;
                                case Kundenservice:
                                    readingSource = de.zalnolor.repository.dto.meter_reading.enums.ReadingSource.CUSTOMER_SERVICE;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Unexpected ReadingSource");
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(readingSource, "fromResponse(remoteMeterReading.source)");
                        RemoteMeterReadingType type = remoteMeterReading.getType();
                        // Same rule as for the source: null becomes UNKNOWN, and any unlisted
                        // constant throws.
                        if (type == null) {
                            meterReadingType = MeterReadingType.UNKNOWN;
                        } else {
                            switch (type) {
                                case Unbekannt:
                                    meterReadingType = MeterReadingType.UNKNOWN;
                                    break;
                                case SchaetzungMitFragwuerdigerGenauigkeit:
                                    meterReadingType = MeterReadingType.ESTIMATION_LOW_ACCURACY;
                                    break;
                                case SchaetzungMitHoherGenauigkeit:
                                    meterReadingType = MeterReadingType.ESTIMATION_HIGH_ACCURACY;
                                    break;
                                case Verknuepft:
                                    meterReadingType = MeterReadingType.CONNECTED;
                                    break;
                                case Rueckrechnung:
                                    meterReadingType = MeterReadingType.BACKWARDS_INVOICE;
                                    break;
                                case IntelligenterZaehler:
                                    meterReadingType = MeterReadingType.INTELLIGENT_COUNTER;
                                    break;
                                case StandardAblesung:
                                    meterReadingType = MeterReadingType.STANDARD_READING;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Unexpected ReadingType");
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(meterReadingType, "fromResponse(remoteMeterReading.type)");
                        String typeDescription = remoteMeterReading.getTypeDescription();
                        Iterable meterRecords = remoteMeterReading.getMeterRecords();
                        // Missing meter records become an empty list, but inside each entry the
                        // meter number, the counter list and each counter record must be present
                        // or the null checks throw.
                        if (meterRecords != null) {
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(meterRecords, 10));
                            Iterator it2 = meterRecords.iterator();
                            while (it2.hasNext()) {
                                RemoteMeterRecordEntry remoteMeterRecordEntry = (RemoteMeterRecordEntry) it2.next();
                                String meterNumber = remoteMeterRecordEntry.getMeterNumber();
                                Intrinsics.checkNotNullExpressionValue(meterNumber, "remoteMeterRecordEntry.meterNumber");
                                Iterable meterReadingCounterRecordEntries = remoteMeterRecordEntry.getMeterReadingCounterRecordEntries();
                                Intrinsics.checkNotNullExpressionValue(meterReadingCounterRecordEntries, "remoteMeterRecordEntry.m…adingCounterRecordEntries");
                                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(meterReadingCounterRecordEntries, 10));
                                Iterator it3 = meterReadingCounterRecordEntries.iterator();
                                while (it3.hasNext()) {
                                    RemoteMeterreadingCounterRecord remoteMeterreadingCounterRecord = (RemoteMeterreadingCounterRecord) it3.next();
                                    Intrinsics.checkNotNullExpressionValue(remoteMeterreadingCounterRecord, "remoteCounterRecord");
                                    CounterComponentType counterType = CounterTypeMapper.fromResponse(remoteMeterreadingCounterRecord.getCounterType());
                                    String obisCode = remoteMeterreadingCounterRecord.getObisCode();
                                    Intrinsics.checkNotNullExpressionValue(obisCode, "remoteCounterRecord.obisCode");
                                    // The counter value is truncated toward zero, not rounded:
                                    // 1234.9 becomes 1234 and -2.7 becomes -2. Values outside the
                                    // int range clamp to Integer.MAX_VALUE or MIN_VALUE, and a
                                    // null value throws on unboxing.
                                    arrayList4.add(new CounterRecord(counterType, obisCode, (int) remoteMeterreadingCounterRecord.getValue().doubleValue()));
                                }
                                arrayList3.add(new MeterRecord(meterNumber, arrayList4));
                            }
                            meterRecordList = arrayList3;
                        } else {
                            meterRecordList = EmptyList.INSTANCE;
                        }
                        Double absoluteIncreaseInKwh = remoteMeterReading.getAbsoluteIncreaseInKwh();
                        Double averageConsumptionInKwh = remoteMeterReading.getAverageConsumptionInKwh();
                        Double absoluteCostIncrease = remoteMeterReading.getAbsoluteCostIncrease();
                        Double averageCost = remoteMeterReading.getAverageCost();
                        Boolean plausible = remoteMeterReading.isPlausible();
                        // z starts true and ends up as the deletable flag after the check below.
                        boolean z = true;
                        boolean booleanValue = plausible != null ? plausible.booleanValue() : false;
                        Boolean editable = remoteMeterReading.isEditable();
                        // without an explicit flag only the newest reading described as "von Ihnen" is editable
                        boolean booleanValue2 = editable != null ? editable.booleanValue() : index == 0 && Intrinsics.areEqual("von Ihnen", remoteMeterReading.getTypeDescription());
                        Boolean deletable = remoteMeterReading.isDeletable();
                        boolean booleanValue3 = deletable != null ? deletable.booleanValue() : false;
                        // deletion needs at least three plausible readings
                        if (!booleanValue3 || plausibleCount < 3) {
                            // Example: a reading marked deletable is kept deletable when three or
                            // more readings in the whole input are plausible, and turned off when
                            // only two are.
                            z = false;
                        }
                        // booleanValue, booleanValue2 and z carry the plausible, editable and
                        // deletable flags; plausibleCount is taken over the whole input list, not
                        // per meter.
                        arrayList2.add(new ServerMeterReading(id, actualDate, readingSource, meterReadingType, typeDescription, meterRecordList, absoluteIncreaseInKwh, averageConsumptionInKwh, absoluteCostIncrease, averageCost, booleanValue, booleanValue2, z, false));
                        index = nextIndex;
                    } else {
                        throwIndexOverflow();
                        // Unreachable because throwIndexOverflow always throws; it only tells the
                        // compiler this branch ends.
                        throw null;
                    }
                }
                result = arrayList2;
                return result;
            }
        }
        // Reached only for a null input list.
        result = EmptyList.INSTANCE;
        return result;
    }

    /**
     * Uses German grouping and decimal marks: 1234.5 with 2 decimals gives "1.234,50". A negative
     * decimals value builds an invalid format pattern, and String.format throws.
     */
    public static String formatDecimal(double value, int decimals) {
        String pattern = "%,." + decimals + "f";
        return String.format(Locale.GERMANY, pattern, Double.valueOf(value));
    }

    /**
     * 1234567 becomes "1.234.567".
     */
    public static String formatInteger(int value) {
        return String.format(Locale.GERMANY, "%,d", Integer.valueOf(value));
    }

    public static String formatNullableDecimal(Double value, int decimals) {
        if (value != null) {
            return formatDecimal(value.doubleValue(), decimals);
        }
        // The absent case returns a plain "0" whatever the decimals, so 2 decimals shows "0"
        // rather than "0,00".
        return "0";
    }

    public static String formatOptionalDecimal(Optional<Double> optional, int decimals) {
        if (optional.isPresent()) {
            return formatDecimal(optional.get().doubleValue(), decimals);
        }
        // Same fallback as formatNullableDecimal; the Optional itself must not be null.
        return "0";
    }

    public static String formatSignedDecimal(Optional<Double> optional) {
        if (optional.isPresent()) {
            // The plus flag always prints a sign, so 3.5 becomes "+3,50" and -1234 becomes
            // "-1.234,00".
            return String.format(Locale.GERMANY, "%+,.2f", Double.valueOf(optional.get().doubleValue()));
        }
        // Unlike the other formatters, an empty value gives null rather than "0", so callers must
        // handle null.
        return null;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static boolean isOnOrAfter(LocalDate date, LocalDate other) {
        // Inclusive comparison, the same as !date.isBefore(other).
        return date.isEqual(other) || date.isAfter(other);
    }

    public static boolean isOnOrBefore(LocalDate date, LocalDate other) {
        // Inclusive comparison, the same as !date.isAfter(other).
        return date.isEqual(other) || date.isBefore(other);
    }

    /**
     * parseDouble expects a dot as the decimal mark, so "1.5" passes while German input "1,5"
     * fails; "-0.1" fails, and "NaN" fails because NaN is never >= 0.
     */
    public static boolean isNonNegativeDecimal(String str) {
        try {
            return str != null && str.length() > 0 && Double.parseDouble(str) >= 0.0d;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    /**
     * "12" and "+7" pass. "-1" fails the sign check, and "3000000000" overflows int, so parseInt
     * throws and the method returns false.
     */
    public static boolean isNonNegativeInteger(String str) {
        try {
            return str != null && str.length() > 0 && Integer.parseInt(str) >= 0;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    /**
     * Kotlin's lazy defaults to synchronized mode, so the initializer runs once even with
     * concurrent first access.
     */
    public static final <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * The list is immutable and holds exactly one element, which may be null.
     */
    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A non-empty array is wrapped as a view, so later writes to the array show in the list;
        // an empty array gives the shared immutable EmptyList.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Nulls are dropped; the result is always a new mutable ArrayList, empty when all elements are
     * null.
     */
    public static final <T> List<T> listOfNotNull(T... elements) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    public static DalmeZoState parseDalmeZoState(ErrorResponse errorResponse) {
        // The stored row holds the status as JSON.
        return GsonProvider.getGson().fromJson(errorResponse.json, DalmeZoStatusImpl.class);
    }

    public static DalmeZoState toDalmeZoState(RemoteDalmeZoStatus remoteDalmeZoStatus) {
        String processState = remoteDalmeZoStatus.getProcessState();
        String contractNumber = remoteDalmeZoStatus.getContractNumber();
        String contractType = remoteDalmeZoStatus.getContractType();
        RemoteDalmeZoStatusCode statusEnum = remoteDalmeZoStatus.getStatusEnum();
        DalmeZoStatusCode dalmeZoStatusCode;
        // A null status enum throws NullPointerException at the switch, and any constant not
        // listed throws IllegalArgumentException.
        switch (statusEnum) {
            case STATUS_OK:
                dalmeZoStatusCode = DalmeZoStatusCode.STATUS_OK;
                break;
            case STATUS_PENDING:
                dalmeZoStatusCode = DalmeZoStatusCode.STATUS_PENDING;
                break;
            case STATUS_PENDING_LEGACY:
                dalmeZoStatusCode = DalmeZoStatusCode.STATUS_PENDING_LEGACY;
                break;
            case STATUS_ERROR:
                dalmeZoStatusCode = DalmeZoStatusCode.STATUS_ERROR;
                break;
            default:
                throw new IllegalArgumentException("Unexpected DalmeZoStatusCode");
        }
        String statusTitle = remoteDalmeZoStatus.getStatusTitle();
        String statusText = remoteDalmeZoStatus.getStatusText();
        String description = remoteDalmeZoStatus.getDescription();
        String notificationTitle = remoteDalmeZoStatus.getNotificationTitle();
        String notificationBody = remoteDalmeZoStatus.getNotificationBody();
        // Only the date part is kept and the time is reset to midnight, so a delivery start at
        // 14:30 becomes 00:00 on the same day.
        LocalDate deliveryStartDate = DateTimeUtils.convertToDateTime(remoteDalmeZoStatus.getDeliveryStartDate()).toLocalDate();
        LocalTime startTime = LocalTime.MIDNIGHT;
        Objects.requireNonNull(deliveryStartDate);
        LocalDateTime deliveryStart = LocalDateTime.of(deliveryStartDate, startTime);
        // Only the installment value is wrapped with Optional.ofNullable, so an absent amount
        // becomes an empty Optional; every other field is passed through as received, nulls
        // included.
        return new DalmeZoStatusImpl(processState, contractNumber, contractType, dalmeZoStatusCode, statusTitle, statusText, description, notificationTitle, notificationBody, deliveryStart, Optional.ofNullable(remoteDalmeZoStatus.getInstallmentValue()), remoteDalmeZoStatus.getButtonUrl(), remoteDalmeZoStatus.getButtonText(), remoteDalmeZoStatus.getPlusProductTitle(), remoteDalmeZoStatus.getPlusProductDescription(), remoteDalmeZoStatus.getOrderId(), remoteDalmeZoStatus.isMissingMeterNumber(), remoteDalmeZoStatus.isMissingPreviousProvider(), remoteDalmeZoStatus.isMissingCustomerId(), remoteDalmeZoStatus.getProductName(), remoteDalmeZoStatus.getDaysUntilDelivery(), remoteDalmeZoStatus.getScreenTitle(), remoteDalmeZoStatus.getMeterNumber(), remoteDalmeZoStatus.getProviderName(), remoteDalmeZoStatus.getProviderId(), remoteDalmeZoStatus.getCustomerId(), remoteDalmeZoStatus.getMaloId(), remoteDalmeZoStatus.isMissingMaloId());
    }

    /**
     * For a positive divisor the result lies in 0 to divisor-1: -7 and 3 give -1 from %, which
     * becomes 2. A divisor of 0 throws ArithmeticException.
     */
    public static final int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final <T> List<T> mutableListOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Copies the elements into a new ArrayList, so the caller may add or remove items without
        // affecting the array.
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }

    /**
     * Size 0 returns the shared EmptyList and size 1 an immutable singleton; larger lists are
     * returned as the same instance, not copied.
     */
    public static final <T> List<T> toCompactList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                list = singletonListOf(list.get(0));
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return (List<T>) list;
    }

    /**
     * Counterpart to addRequested: it subtracts delivered items in a compare-and-set loop and
     * returns the new value. Current 10 with 4 produced stores and returns 6. The unbounded value
     * Long.MAX_VALUE is left alone.
     */
    public static long producedRequested(AtomicLong atomicLong, long produced) {
        long current;
        long remaining;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            remaining = current - produced;
            // Producing more than requested is reported to the global error handler and the count
            // is clamped to 0 rather than going negative.
            if (remaining < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0;
            }
        } while (!atomicLong.compareAndSet(current, remaining));
        return remaining;
    }

    /**
     * With non-negative operands a negative sum can only come from overflow, so it is capped:
     * Long.MAX_VALUE - 1 plus 5 gives Long.MAX_VALUE.
     */
    public static long addSaturated(long first, long second) {
        long sum = first + second;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    // hash capacity for the expected number of entries at a load factor of 0.75
    public static final int expandCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes come back unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Small sizes just get one spare slot: 2 gives 3.
            return expectedSize + 1;
        }
        // 12 gives 12 / 0.75 + 1 = 17; sizes of 2^30 or more give Integer.MAX_VALUE.
        return expectedSize < 1073741824 ? (int) ((((float) expectedSize) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * The cast to T is erased, so any throwable, checked ones included, leaves unwrapped and
     * undeclared. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
