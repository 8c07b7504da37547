/*
 * Binds the main screen's layout to a MainVM. It pulls the layout's views into fields, pushes
 * eight LiveData values from the view model into text, icons and visibility, and sends twelve
 * click sources and the edit box's text back to the view model. Changes are tracked as bits in
 * mDirtyFlags: setVm, invalidateAll and the LiveData observers set bits and ask for a rebind, and
 * executeBindings later reads and clears the bits and refreshes only the views whose bits are set.
 * Each click listener carries a numeric source id and lands in _internalCallbackOnClick, which
 * switches on that id to call the matching view-model method. Every access to the view model or
 * its LiveData is null-checked, so a null vm or null LiveData leaves views at default values and
 * turns clicks into no-ops.
 */
package com.almelio.xuninanyou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almelio.xuninanyou.R;

/**
 * Implements the callback Listener interface so that the click listeners built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.almelio.xuninanyou.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so sIncludes stays null and is passed to mapBindings
     * unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have ids but no bound
        // expressions. Slots 18 to 22 are reached only through this table, while slots 0 to 17 are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 18);
        sViewsWithIds.put(R.id.img_start_webView, 19);
        sViewsWithIds.put(R.id.rv_list, 20);
        sViewsWithIds.put(R.id.flowlayout, 21);
        sViewsWithIds.put(R.id.flowlayout_translate, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * These fields hold views that have no field in the base class. The number in each name is the
     * view's slot in the bindings array, e.g. mboundView10 comes from bindings[10].
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback wraps this binding with the source id in its name. For example, mCallback6
     * passes 6 to _internalCallbackOnClick, which calls vm.clickFeedback(). The listeners are
     * attached to views in the 0x200 block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit box text changes and copies the text back into vm.inputStr, the
        // reverse of the setText binding. It is installed as the text watcher during the first
        // binding pass.
        @Override
        public void onChange() {
            // Inverse of vm.inputStr.getValue()
            //         is vm.inputStr.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtContent);
            // vm
            com.almelio.xuninanyou.vm.MainVM vm = mVm;
            // vm.inputStr
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputStr1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.inputStr != null
            boolean vmInputStrJavaLangObjectNull = false;



            // If the view model or its inputStr LiveData is null, the typed text is dropped and
            // nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInputStr1 = vm.getInputStr();

                vmInputStrJavaLangObjectNull = (vmInputStr1) != (null);
                if (vmInputStrJavaLangObjectNull) {




                    // Writing the LiveData fires onChangeVmInputStr, which marks bit 0x8 and leads
                    // to setText on the same box. TextViewBindingAdapter.setText leaves the view
                    // alone when the contents already match, so the round trip does not loop.
                    vmInputStr1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Properties.
    private long mDirtyFlags = -1;

    /**
     * 23 is the size of the bindings array, one slot for each index from 0 to 22 used below.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData fields this binding observes, matching local field ids 0 to
        // 7 used by updateLiveDataRegistration and onFieldChange. The remaining arguments are view
        // slots cast to their widget types for the superclass.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[16]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[21]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.webkit.WebView) bindings[18]
            );
        // Views that carry bound expressions get their tag reset to null. The id-only views in
        // slots 18 to 22 are left as they are.
        this.edtContent.setTag(null);
        this.ivSend.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback11 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding pass. Until it runs, no view shows view-model data and
        // no click listener is attached.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them in, because 0x200 alone is part of every mask in
     * executeBindings. It therefore forces every view to refresh and the listener setup block to
     * run again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, i.e. between a change being recorded and executeBindings
     * clearing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the same id setVm passes to notifyPropertyChanged, is accepted. Any
     * other id returns false and leaves the binding unchanged. A non-MainVM object passed for id 2
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.almelio.xuninanyou.vm.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x100, which appears in every per-field mask. The
     * next pass therefore re-reads all eight LiveData fields from the new model and moves the
     * observers onto them. Unlike invalidateAll, it does not rerun the listener setup block
     * (0x200).
     */
    @Override
    public void setVm(@Nullable com.almelio.xuninanyou.vm.MainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the local field id it was registered under in
     * executeBindings: 0 writeStyle, 1 isShowTranslate, 2 isTeenagerOpen, 3 inputStr, 4 language,
     * 5 isDeepSelect, 6 length, 7 isShowWrite. Field id n sets dirty bit 1 shifted left by n, so
     * adding a field means keeping that id, its bit and every mask in executeBindings in step.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmWriteStyle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsShowTranslate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsTeenagerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmInputStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLanguage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsDeepSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmIsShowWrite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. A true result tells the base class the binding is now
     * dirty, while any other id returns false and causes no rebind.
     */
    private boolean onChangeVmWriteStyle(androidx.lifecycle.MutableLiveData<java.lang.String> VmWriteStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is part of the masks for mboundView14 (0x302) and for the write-panel block
     * (0x382), so a translate change also re-evaluates mboundView3.
     */
    private boolean onChangeVmIsShowTranslate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowTranslate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the mask 0x304 for mboundView2 reads.
     */
    private boolean onChangeVmIsTeenagerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTeenagerOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the setText call on edtContent.
     */
    private boolean onChangeVmInputStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the text of mboundView13.
     */
    private boolean onChangeVmLanguage(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the icon on mboundView4.
     */
    private boolean onChangeVmIsDeepSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDeepSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the text of mboundView12.
     */
    private boolean onChangeVmLength(androidx.lifecycle.MutableLiveData<java.lang.String> VmLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which is covered by both 0x382 (mboundView3) and 0x380 (mboundView9).
     */
    private boolean onChangeVmIsShowWrite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before touching any view. A change that arrives
     * during this pass then sets a fresh bit and is handled in the next pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jVmWriteStyleJavaLangStringEmpty = null;
        java.lang.String vmInputStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWriteStyle = null;
        java.lang.Boolean vmIsShowTranslateGetValue = null;
        java.lang.String vmWriteStyleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowTranslate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTeenagerOpen = null;
        java.lang.Boolean vmIsTeenagerOpenGetValue = null;
        java.lang.String jVmInputStrJavaLangStringEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInputStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguage = null;
        java.lang.String vmLanguage1 = null;
        int vmIsDeepSelectIsDeepSelectGetValueIconMainDeepSelectIconMainDeepNormalGetVmIsDeepSelectGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDeepSelect = null;
        java.lang.Boolean vmIsDeepSelectGetValue = null;
        java.lang.String jVmLanguageJavaLangStringEmpty = null;
        boolean vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONEViewVISIBLE = false;
        java.lang.String vmLengthJavaLangStringEmpty1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLength = null;
        java.lang.String vmLength1 = null;
        boolean vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONE = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowWrite = null;
        boolean vmIsShowTranslateGetValueGoneViewGONEViewVISIBLE = false;
        boolean vmIsShowTranslateGetValueNot = false;
        java.lang.Boolean vmIsShowWriteGetValue = null;
        boolean vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewVISIBLE = false;
        java.lang.Boolean vmIsTeenagerOpenGetValueNot = false;
        com.almelio.xuninanyou.vm.MainVM vm = mVm;

        // 0x3ff covers bits 0 to 9: the eight LiveData bits, 0x100 for a new vm and 0x200 for
        // invalidateAll. Each inner mask is one LiveData bit plus 0x300; e.g. 0x301 runs on a
        // writeStyle change, a new vm or a full invalidate.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        vmWriteStyle = vm.getWriteStyle();
                    }
                    // Registers the observer under id 0 on the current LiveData. When vm is null,
                    // the null argument drops any earlier registration, so the old model's changes
                    // stop reaching this binding.
                    updateLiveDataRegistration(0, vmWriteStyle);


                    if (vmWriteStyle != null) {
                        vmWriteStyleGetValue = vmWriteStyle.getValue();
                    }


                    // A null value is concatenated as the text null, so a null writeStyle shows
                    // the label, a space and then null.
                    jVmWriteStyleJavaLangStringEmpty = ("写作风格 " + (vmWriteStyleGetValue));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        vmIsShowTranslate = vm.isShowTranslate();
                    }
                    updateLiveDataRegistration(1, vmIsShowTranslate);


                    if (vmIsShowTranslate != null) {
                        vmIsShowTranslateGetValue = vmIsShowTranslate.getValue();
                    }
                    // safeUnbox maps a null Boolean to false, so a missing value counts as not
                    // shown.
                    vmIsShowTranslateGetValueGoneViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTranslateGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        vmIsTeenagerOpen = vm.isTeenagerOpen();
                    }
                    updateLiveDataRegistration(2, vmIsTeenagerOpen);


                    if (vmIsTeenagerOpen != null) {
                        vmIsTeenagerOpenGetValue = vmIsTeenagerOpen.getValue();
                    }


                    // Negated, so mboundView2 is visible only while isTeenagerOpen is false or
                    // null.
                    vmIsTeenagerOpenGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsTeenagerOpenGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        vmInputStr = vm.getInputStr();
                    }
                    updateLiveDataRegistration(3, vmInputStr);


                    if (vmInputStr != null) {
                        vmInputStrGetValue = vmInputStr.getValue();
                    }


                    // No conversion is applied; a null value passes through to setText as null.
                    jVmInputStrJavaLangStringEmpty = vmInputStrGetValue;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        vmLanguage = vm.getLanguage();
                    }
                    updateLiveDataRegistration(4, vmLanguage);


                    if (vmLanguage != null) {
                        vmLanguage1 = vmLanguage.getValue();
                    }


                    jVmLanguageJavaLangStringEmpty = ("语言 " + (vmLanguage1));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        vmIsDeepSelect = vm.isDeepSelect();
                    }
                    updateLiveDataRegistration(5, vmIsDeepSelect);


                    if (vmIsDeepSelect != null) {
                        vmIsDeepSelectGetValue = vmIsDeepSelect.getValue();
                    }
                    // Picks the icon resource: true gives R.mipmap.icon_main_deep_select, while
                    // false or null gives R.mipmap.icon_main_deep_normal.
                    vmIsDeepSelectIsDeepSelectGetValueIconMainDeepSelectIconMainDeepNormalGetVmIsDeepSelectGetValue = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsDeepSelectGetValue))) ? (R.mipmap.icon_main_deep_select) : (R.mipmap.icon_main_deep_normal);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        vmLength = vm.getLength();
                    }
                    updateLiveDataRegistration(6, vmLength);


                    if (vmLength != null) {
                        vmLength1 = vmLength.getValue();
                    }


                    // Follows the same label pattern as writeStyle and language: a fixed prefix, a
                    // space, then the value.
                    vmLengthJavaLangStringEmpty1 = ("长度 " + (vmLength1));
            }
            // The mask includes 0x2 as well as 0x80 because the visibility of mboundView3 depends
            // on both isShowTranslate and isShowWrite.
            if ((dirtyFlags & 0x382L) != 0) {

                    if (vm != null) {
                        vmIsShowWrite = vm.isShowWrite();
                    }
                    updateLiveDataRegistration(7, vmIsShowWrite);


                    if (vmIsShowWrite != null) {
                        vmIsShowWriteGetValue = vmIsShowWrite.getValue();
                    }
                    vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowWriteGetValue);
                    // Both the value and its negation are kept. The first drives mboundView9; the
                    // second decides whether the translate state is consulted for mboundView3.
                    vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONE = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowWriteGetValue);
                // the translate state is only needed while the write panel is hidden
                if ((dirtyFlags & 0x382L) != 0) {
                    if (vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONE) {
                            // 0x2000 and 0x1000 exist only in the local copy and are never stored
                            // back. 0x2000 requests the translate read below; 0x1000 marks the
                            // shown-panel case, which no later check reads.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // Re-reads isShowTranslate under the same registration id 1, so the negation is available
        // even when the 0x302 block did not run, e.g. when only isShowWrite changed.
        if ((dirtyFlags & 0x2000L) != 0) {

            if (vm != null) {
                vmIsShowTranslate = vm.isShowTranslate();
            }
            updateLiveDataRegistration(1, vmIsShowTranslate);


            if (vmIsShowTranslate != null) {
                vmIsShowTranslateGetValue = vmIsShowTranslate.getValue();
            }
            vmIsShowTranslateGetValueGoneViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTranslateGetValue);
            // Used only for mboundView3; when the write panel is shown, this block is skipped and
            // the value stays false.
            vmIsShowTranslateGetValueNot = !vmIsShowTranslateGetValueGoneViewGONEViewVISIBLE;
        }
        if ((dirtyFlags & 0x382L) != 0) {

            // mboundView3 is visible only when both panels are hidden. isShowWrite false and
            // isShowTranslate false give true; either one true gives false.
            vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewVISIBLE = ((vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONE)) ? ((vmIsShowTranslateGetValueNot)) : (false);
        }

        if ((dirtyFlags & 0x308L) != 0) {

            // Runs on an inputStr change, a new vm or a full invalidate; the inverse listener
            // handles text flowing back from the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtContent, jVmInputStrJavaLangStringEmpty);
        }
        // Setup that depends on no LiveData runs only when 0x200 is set, i.e. after invalidateAll,
        // including the call from the constructor. setVm does not repeat it.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change inverse listener is attached; the other three text-watcher
            // hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtContentandroidTextAttrChanged);
            // clickDefault, clickExpend and setViewShape are project extension helpers. Their
            // arguments are literal values that never change between passes.
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.ivSend, true);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickExpend(this.ivSend, 60);
            // Each clickable view gets the listener whose source id maps to its view-model method
            // in _internalCallbackOnClick; e.g. ivSend uses mCallback12 and so calls onClickSend.
            this.ivSend.setOnClickListener(mCallback12);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback1);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView10, true);
            this.mboundView10.setOnClickListener(mCallback7);
            // These three text views get listeners without a clickDefault call, and their
            // callbacks pass the tapped view itself to the view model.
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView15, true);
            this.mboundView15.setOnClickListener(mCallback11);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView2, true);
            this.mboundView2.setOnClickListener(mCallback2);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView4, true);
            this.mboundView4.setOnClickListener(mCallback3);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView5, true);
            this.mboundView5.setOnClickListener(mCallback4);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView6, true);
            this.mboundView6.setOnClickListener(mCallback5);
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.clickDefault(this.mboundView7, true);
            this.mboundView7.setOnClickListener(mCallback6);
            com.almelio.xuninanyou.jy.ext.ShapeExtKt.setViewShape(this.mboundView8, true, "#FFFFFF", "#FFFFFF", 13.f, 0.f, 0.f, 0.f, 0.f, false, "#4A36E5", 1, 0.f, 0.f, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, jVmWriteStyleJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmLengthJavaLangStringEmpty1);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, jVmLanguageJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The duration argument is null, leaving the timing to isShowWithAnim.
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.isShowWithAnim(this.mboundView14, vmIsShowTranslateGetValueGoneViewGONEViewVISIBLE, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // mboundView2 is hidden while isTeenagerOpen is true.
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.isShow(this.mboundView2, vmIsTeenagerOpenGetValueNot);
        }
        if ((dirtyFlags & 0x382L) != 0) {

            com.almelio.xuninanyou.jy.ext.AdapterExtKt.isShow(this.mboundView3, vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.almelio.xuninanyou.jy.ext.AdapterExtKt.imgRes(this.mboundView4, vmIsDeepSelectIsDeepSelectGetValueIconMainDeepSelectIconMainDeepNormalGetVmIsDeepSelectGetValue);
        }
        // 0x380 leaves out the translate bit 0x2 because mboundView9 depends only on isShowWrite.
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView9 is visible only while isShowWrite is true; null counts as false.
            com.almelio.xuninanyou.jy.ext.AdapterExtKt.isShow(this.mboundView9, vmIsShowWriteGetValueGoneViewGONEViewVISIBLEViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.almelio.xuninanyou.vm.MainVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads vm once at entry, so every branch acts on the same model. A null vm makes the tap
        // do nothing, and an unknown sourceId matches no case and is ignored. Ids map to views as
        // set up in executeBindings: 1 is mboundView1, 2 is mboundView2, 3 to 6 are mboundView4 to
        // mboundView7, 7 is mboundView10, 8 to 10 are mboundView11 to mboundView13, 11 is
        // mboundView15 and 12 is ivSend.
        switch(sourceId) {
            // Case order does not matter, since each case calls a single method and then breaks.
            case 11: {
                // vm.onClickTranslateClose()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickTranslateClose();
                }
                break;
            }
            case 6: {
                // vm.clickFeedback()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickFeedback();
                }
                break;
            }
            case 2: {
                // vm.onClickChat()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickChat();
                }
                break;
            }
            case 12: {
                // vm.onClickSend()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSend();
                }
                break;
            }
            // Cases 8, 9 and 10 forward the tapped view, cast from the callback argument, to the
            // view model; the other cases ignore it.
            case 9: {
                // vm.onClickLength(callbackArg_0)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLength((android.view.View) callbackArg_0);
                }
                break;
            }
            case 5: {
                // vm.clickWrite()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickWrite();
                }
                break;
            }
            case 1: {
                // vm.onClickMine()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMine();
                }
                break;
            }
            case 8: {
                // vm.onClickWriteStyle(callbackArg_0)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickWriteStyle((android.view.View) callbackArg_0);
                }
                break;
            }
            case 4: {
                // vm.clickTranslate()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTranslate();
                }
                break;
            }
            case 10: {
                // vm.onClickLanguage(callbackArg_0)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLanguage((android.view.View) callbackArg_0);
                }
                break;
            }
            case 7: {
                // vm.onClickClose()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickClose();
                }
                break;
            }
            case 3: {
                // vm.clickDeep()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickDeep();
                }
                break;
            }
        }
    }
}
