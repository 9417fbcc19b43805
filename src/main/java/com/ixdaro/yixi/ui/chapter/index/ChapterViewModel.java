package com.ixdaro.yixi.ui.chapter.index;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.Chapter;

import data.ChapterRepository;

import paging.PagedResult;

import support.DataStream;

public final class ChapterViewModel extends BaseViewModel {

    public DataStream<PagedResult<Chapter>> chapters;
    public final ChapterRepository repository;

    public ChapterViewModel(ChapterRepository repository) {
        this.repository = repository;
    }

}
