/*
 * Supplies a dialog whose content comes from the password layout resource; its view-binding and
 * data setup hooks are empty.
 */
package com.almelio.xuninanyou.dialog;

import com.almelio.xuninanyou.R;
import com.almelio.xuninanyou.jy.base.BaseDialog;

public class PasswordDialog extends BaseDialog {

    @Override
    protected void initVB() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_password_layout;
    }

    @Override
    protected void initData() {

    }
}
