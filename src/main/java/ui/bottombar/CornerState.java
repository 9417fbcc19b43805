/*
 * Public float fields for corner and cradle geometry, all zero until set, on an EdgeTreatment that
 * declares Cloneable.
 */
package ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class CornerState extends EdgeTreatment implements Cloneable{
    public float cornerRadius;
    public float cradleMargin;
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float cradleHorizontalOffset;
}
