/*
 * Handles a tap on a third-level cell. It records the tapped entry's name in the cache under the
 * key serveName, then opens the service category list page with the entry's id as categoryId.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.ClassChildBean;
import com.jalremex.bsbb.util.WxHelper;

class ClassTwoItemClickListener implements AdapterView.OnItemClickListener {

    final ClassChildBean.ClassTwo classTwo;
    final ClassCategoryAdapter adapter;

    ClassTwoItemClickListener(ClassCategoryAdapter adapter, ClassChildBean.ClassTwo classTwo) {
        this.adapter = adapter;
        this.classTwo = classTwo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes classTwo.list, the same list given to the grid's adapter, so it
        // names the tapped cell. The name is cached before the page is opened.
        CacheManager.getInstance(adapter.context).put("serveName", classTwo.list.get(position).name);
        WxHelper.openPageWithParam(adapter.context, adapter.context.getString(R.string.small_program_service_category_list)
                , "categoryId", String.valueOf(classTwo.list.get(position).id));
    }
}
