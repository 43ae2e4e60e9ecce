/*
 * Holds a single list row's title, content, enabled state and tag, and builds its view on demand.
 * The view is inflated from one of four layouts chosen by type. After the first inflation the item
 * keeps the view and writes later title, content, enabled and check changes straight into it. The
 * layout is fixed at that first getView call, so useCheckBoxLayout must run before the row is
 * first shown.
 */
package com.jalnonor.overclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class ListItem {
    final SuperClass owner;
    private View view;
    /**
     * Rows start disabled unless the four-argument constructor is passed true.
     */
    private boolean disabled=true;
    /**
     * Type codes: 0 is a plain row, 1 is a check box row, 2 is a seek bar row, and 3 is a
     * separator. Nothing shown here sets 2.
     */
    private int type=0;
    private String title, content;
    private Object tag;

    public ListItem(SuperClass owner, String separator){
        this.owner = owner;
        this.title=separator;
        // The separator's content is a fixed placeholder string, not text from the caller.
        this.content="seperator";
        this.type=3;
    }

    /**
     * Passing true makes the row start enabled.
     */
    public ListItem(SuperClass owner, String title, String content, boolean enabled){
        this.owner = owner;
        this.title=title;
        this.content=content;
        if (enabled) disabled=false;
    }

    /**
     * This form leaves the row disabled.
     */
    public ListItem(SuperClass owner, String title, String content){
        this.owner = owner;
        this.title=title;
        this.content=content;
    }

    public void useCheckBoxLayout(){
        type=1;
    }

    public void setTag(Object tag) {  this.tag = tag; }

    private void updateTitle(String title) {
        this.title=title;
        // getView inflates the row when none exists yet, so this check does not stop the update.
        // Calling setContent or setEnabled before display builds the view at that point.
        if (this.getView()==null) return;
        TextView titleView=(TextView)getView().findViewById(R.id.title);
        titleView.setText(this.title);
        // Separators keep the text colour from their layout; only other rows get the enabled or
        // disabled colour.
        boolean seperator= type==3;
        if (!seperator){
            if (!disabled) {
                titleView.setTextColor(owner.getResources().getColorStateList(R.color.listitem_enabled_title_color));
            }else {
                titleView.setTextColor(owner.getResources().getColorStateList(R.color.listitem_disabled_title_color));
            }
        }
    }

    public void setContent(String content){
        this.content=content;
        if (this.getView()==null) return;
        TextView contentView=(TextView)this.getView().findViewById(R.id.content);
        // Layouts that have no content view simply skip the text.
        if (contentView!=null){
            contentView.setText(this.content);
        }
    }

    public void setEnabled(boolean enabled){
        disabled=!enabled;
        if (this.getView()!=null){
            this.updateTitle(title);
        }
    }

    public String getTitle() { return title; }
    public void setChecked(boolean checked){
        // Only check box rows react; every other type ignores the call.
        if (type==1){
            CheckBox checkBox=(CheckBox)this.getView().findViewById(R.id.check);
            checkBox.setChecked(checked);
        }
    }
    public String getContent(){  return content;}

    public View getView() {
        if (view!=null) return view;
        LayoutInflater inflater = (LayoutInflater)owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type){
            // Inflating with a null parent means no parent layout parameters are applied at this
            // point.
            case 3: view = inflater.inflate(R.layout.listsep, null); break;
            case 1: view = inflater.inflate(R.layout.listcheckbox, null); break;
            case 2: view = inflater.inflate(R.layout.listseekbar, null); break;
            default: view = inflater.inflate(R.layout.listitem, null); break;
        }
        // The stored title and content are pushed into the fresh view. The view is assigned before
        // these calls, so the getView calls inside them return it rather than inflating again.
        this.updateTitle(title);
        this.setContent(content);
        return view;
    }

    public Object getTag() {
        return tag;
    }
}
