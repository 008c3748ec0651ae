/*
 * Robolectric tests for the navigation.args types. They cover parcel round trips for ActionArgs
 * and DeepLinkArgs, the NavigationAttributes helpers for failures and set sizing, the attribute id
 * arrays, and TaskSource.
 */
package navigation.args;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.collection.ArraySet;

import com.garnero.clinical_medicine.R;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashSet;
import java.util.stream.IntStream;

import kotlin.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArgsTest {

    @Test
    public void actionArgsRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new ActionArgs("open", 3).writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without this the creator would read from the end of
        // the written data.
        parcel.setDataPosition(0);
        ActionArgs args = ActionArgs.CREATOR.createFromParcel(parcel);
        assertEquals("open", args.name);
        assertEquals(3, args.count);
    }

    @Test
    public void deepLinkArgsSkipAnUnknownFieldBetweenKnownOnes() {
        Parcel parcel = Parcel.obtain();
        // Writes a safe-parcel object by hand: a header, then fields 1, 7 and 2, where 7 is an id
        // that DeepLinkArgs does not know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "first", false);
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeString(parcel, 2, "second", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        DeepLinkArgs args = DeepLinkArgs.CREATOR.createFromParcel(parcel);
        assertEquals("first", args.firstString);
        assertEquals("second", args.secondString);
        // The read position must end exactly at the data size. This shows the reader skipped field
        // 7 by its length and consumed the object exactly.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void failureHoldsTheExceptionAndRejectsNull() {
        IOException offline = new IOException("offline");
        // The Failure wraps the very same exception object, not a copy.
        assertSame(offline, ((Result.Failure) NavigationAttributes.failure(offline)).exception);
        try {
            NavigationAttributes.failure(null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException e) {
            // Passing null must throw a NullPointerException whose message mentions "exception".
            // The AssertionError above catches the case where nothing is thrown.
            assertTrue(e.getMessage(), e.getMessage().contains("exception"));
        }
    }

    @Test
    public void createSetStaysCompactUpToItsBound() {
        // The bound is 128 when the flag is true and 256 when it is false. Sizes up to the bound
        // give an ArraySet, and one more gives a HashSet.
        assertTrue(NavigationAttributes.createSet(128, true) instanceof ArraySet);
        assertTrue(NavigationAttributes.createSet(129, true) instanceof HashSet);
        assertTrue(NavigationAttributes.createSet(256, false) instanceof ArraySet);
        assertTrue(NavigationAttributes.createSet(257, false) instanceof HashSet);
    }

    /** Each array lists the attributes the navigation library reads for that element. */
    @Test
    public void attributeArraysHoldTheNavigationLibrarysAttributes() {
        assertSameAttributes(R.styleable.NavAction, NavigationAttributes.NAV_ACTION);
        assertSameAttributes(R.styleable.NavArgument, NavigationAttributes.NAV_ARGUMENT);
        assertSameAttributes(R.styleable.NavDeepLink, NavigationAttributes.NAV_DEEP_LINK);
        assertSameAttributes(R.styleable.NavGraphNavigator, NavigationAttributes.NAV_GRAPH_NAVIGATOR);
        assertSameAttributes(R.styleable.Navigator, NavigationAttributes.NAVIGATOR);
    }

    static void assertSameAttributes(int[] library, int[] listed) {
        // Both arrays are sorted first, so their order may differ, but every id, and the number of
        // times each appears, must match.
        assertArrayEquals(IntStream.of(library).sorted().toArray(), IntStream.of(listed).sorted().toArray());
    }

    @Test
    public void aTaskSourceHandsOutItsTask() {
        TaskResult result = new TaskResult();
        // TaskSource is used as a functional interface whose fetch() returns a Task.
        // Tasks.forResult gives an already completed task, so getResult() returns at once.
        TaskSource source = () -> Tasks.forResult(result);
        assertSame(result, source.fetch().getResult());
    }
}
