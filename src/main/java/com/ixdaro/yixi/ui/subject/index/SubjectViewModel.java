/*
 * Holds the subject list's paging data: switchMap maps every new value of the query params to a
 * fresh source made by the callback, dropping the previous source, and wrapPages wraps the result
 * for observers.
 */
package com.ixdaro.yixi.ui.subject.index;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.PageEntity;
import com.ixdaro.yixi.entities.Subject;

import repository.SubjectRepository;

import actions.PermissionCallback;

public final class SubjectViewModel extends BaseViewModel {
    public final SubjectRepository repository;
    public final LiveData<PageEntity<Subject>> subjectPageData;

    public SubjectViewModel(SubjectRepository repository) {
        this.repository = repository;
        subjectPageData = wrapPages(Transformations.switchMap(getQueryParams(), new PermissionCallback(this, 8)));
    }
}
