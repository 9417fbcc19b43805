package com.ixdaro.yixi.ui.subject.video;

import androidx.lifecycle.d0_2;

import com.ixdaro.yixi.entities.SubjectVideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared INSTANCE is enough.
 */
public final class MutableLiveDataFactory extends Lambda implements Function0<d0_2<SubjectVideo>> {

    public static final MutableLiveDataFactory INSTANCE = new MutableLiveDataFactory();

    public MutableLiveDataFactory() {
        super(0);
    }

    @Override
    public d0_2<SubjectVideo> invoke() {
        // Returns a new, empty holder on each call; the Lazy calls it only once.
        return new d0_2<>();
    }
}
