/*
 * Shows a dialog from a layout the caller supplies, which must contain edit_name, edit_src,
 * edit_des, bt_cancel and bt_sure, with the three fields filled from the given strings. Cancel
 * only closes it. Sure passes the three current texts to the callback and then closes it.
 */
package com.alvenor.mltexttool.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alvenor.mltexttool.R;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * 编辑替换词条：确定时把名称、查找内容和替换内容交给 EditMethodTag
     */
    public void editReplace(Context context, int layoutId, String name, String src, String des, final EditMethodTag editMethodTag) {
        final Dialog dialog = new Dialog(context);
        // If the layout lacks these ids, findViewById below returns null and the setText calls
        // throw.
        dialog.setContentView(layoutId);
        final EditText editName = dialog.findViewById(R.id.edit_name);
        final EditText editSrc = dialog.findViewById(R.id.edit_src);
        final EditText editDes = dialog.findViewById(R.id.edit_des);
        editName.setText(name);
        editSrc.setText(src);
        editDes.setText(des);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read at click time, so the user's edits are included; an empty
                // field arrives as an empty string, not null.
                editMethodTag.edit(editName.getText().toString(), editSrc.getText().toString(), editDes.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface EditMethodTag {
        void edit(String name, String src, String des);
    }
}
