/*
 * Shows one LanguageVo in a row. setLanguageVo stores it, sets bit 0x1 and asks for a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the flags, then, if either bit is
 * set, writes the name and shows the check image only for a checked entry.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.vos.LanguageVo;

public class LanguageItemBindingImpl extends LanguageItemBinding {

  public long dirtyFlags = -1L;

  public LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots are found by layout tags alone, with no id map: 0 is the root, 1 the name text
    // and 2 the check image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
    );
    this.checkImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the same id that setLanguageVo reports through notifyPropertyChanged.
        if (3 == variableId) {
            setLanguageVo((LanguageVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setLanguageVo(LanguageVo languageVo) {
    this.languageVo = languageVo;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copied and cleared under the lock, so a setLanguageVo during this pass schedules another
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean languageVoCheck = false;
    String languageVoName = null;
    int checkImageVisibility = 0;

    LanguageVo languageVo = this.languageVo;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null languageVo the name stays null and the check flag stays false, so the image is
      // hidden.
      if (languageVo != null) {
        // read languageVo.isCheck()
        languageVoCheck = languageVo.isCheck();
        // read languageVo.name
        languageVoName = languageVo.getName();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= languageVoCheck ? 0x8L : 0x4L;
      }
      // read languageVo.isCheck() ? View.VISIBLE : View.GONE
      checkImageVisibility = languageVoCheck ? View.VISIBLE : View.GONE;
    }
    // Runs for a new languageVo and for a full invalidate alike; an unchecked entry gets GONE, so
    // the image takes no room in the row.
    if ((dirtyFlags & 0x3L) != 0) {
      this.checkImage.setVisibility(checkImageVisibility);
      TextViewBindingAdapter.setText(this.nameText, languageVoName);
    }
  }
}
