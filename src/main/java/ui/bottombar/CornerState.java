package ui.bottombar;

import v5.ApiModule;

/**
 * This class holds public mutable floats only. Cloneable lets Object.clone copy it without
 * throwing.
 */
public class CornerState extends ApiModule implements Cloneable{
    public float cornerRadius;
    public float cradleMargin;
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float cradleHorizontalOffset;
}
