/*
 * Tests the paging and loading state of BaseViewModel, built through an empty anonymous subclass.
 * Its LiveData are observed forever, so every value set on the test thread is recorded.
 */
package com.ixdaro.yixi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.entities.PageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void setParamsStartsAtPageOneAndNextPageMovesOn() {
        BaseViewModel viewModel = new BaseViewModel() { };
        List<Object> pagesSeen = new ArrayList<>();
        // Records the page value of each params map that the query LiveData publishes.
        viewModel.getQueryParams().observeForever(params -> pagesSeen.add(params.get("page")));

        // Null params still start a query at page 1.
        viewModel.setParams(null);
        assertEquals(Integer.valueOf(1), viewModel.getPageNumber().getValue());

        viewModel.nextPage();
        assertEquals(Integer.valueOf(2), viewModel.getPageNumber().getValue());
        assertEquals(List.of(1, 2), pagesSeen);

        // Setting the current params again publishes page 1 once more, giving the sequence 1, 2,
        // 1.
        viewModel.setParams(viewModel.getQueryParams().getValue()); // the same query again starts over
        assertEquals(List.of(1, 2, 1), pagesSeen);
        // The application comes from the runtime without being passed in.
        assertSame(RuntimeEnvironment.getApplication(), viewModel.getApplication());
    }

    @Test
    public void everyPageEndsTheLoadingState() {
        BaseViewModel viewModel = new BaseViewModel() { };
        MutableLiveData<PageEntity<String>> source = new MutableLiveData<>();
        List<PageEntity<String>> pages = new ArrayList<>();
        viewModel.wrapPages(source).observeForever(pages::add);

        for (int page = 1; page <= 2; page++) {
            viewModel.getLoading().setValue(true);
            source.setValue(new PageEntity<>(2, 1, 2, page, Collections.singletonList("item" + page)));
            // Each page delivered through wrapPages must clear the loading flag set just before
            // it.
            assertFalse(viewModel.getLoading().getValue());
        }
        // Two source values give two pages downstream, with none dropped.
        assertEquals(2, pages.size());
    }
}
