/*
 * Shows three groups of collocation tags, for stature, local body part and skin and hair style,
 * each in a MultiLineCheckGroup. onCreate sets the layout, builds one URL naming all three tag
 * categories, and queues a JSON-array GET whose success and error go to UserCategoryListener and
 * UserCategoryErrorListener. adapteDataToView turns the three CollocationTagBean lists into lists
 * of tag names and passes each to its matching check group, so those bean lists must hold the tags
 * before it is called.
 */
package com.renrerix.dafan.collocation.ui;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationTagBean;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;

import java.util.ArrayList;

public class CollocationUserCategoryActivity extends BaseActivity {

    private String collocationUserCategoryUrl;

    private MultiLineCheckGroup mCollocationFigureCheckGroup;
    private MultiLineCheckGroup mCollocationPartCheckGroup;
    private MultiLineCheckGroup mCollocationSkinHairCheckGroup;

    private String[] statureItems = {"肌肉型", "腰臀肥大型", "腹部微凸型"};
    private String[] localItems = {"大腿粗", "腰臀肥大型", "大腿粗", "腹部微凸型", "大腿粗"};
    private String[] skinHairItems = {"肌肉型", "腰臀肥大型", "腹部微凸型"};
    private ArrayList<String> figureList = new ArrayList<>();
    private ArrayList<String> partList = new ArrayList<>();
    private ArrayList<String> skinhairList = new ArrayList<>();

    /**
     * adapteDataToView reads these three lists; as created here they are empty, which would give
     * empty check groups.
     */
    ArrayList<CollocationTagBean> mCollocationFigureCategory = new ArrayList<>();
    ArrayList<CollocationTagBean> mCollocationPartCategory = new ArrayList<>();
    ArrayList<CollocationTagBean> mCollocationSkinhairCategory = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.user_caregory);
        setTitleBarRightButtonText(R.string.next);
        mCollocationFigureCheckGroup = (MultiLineCheckGroup) findViewById(R.id.collocation_figure_checkgroup);
        mCollocationPartCheckGroup = (MultiLineCheckGroup) findViewById(R.id.collocation_part_checkgroup);
        mCollocationSkinHairCheckGroup = (MultiLineCheckGroup) findViewById(R.id.collocation_skin_hair_checkgroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_user_category);
        // The three category keys share one comma-separated path segment, so a single request asks
        // for all three groups.
        collocationUserCategoryUrl = globalProp.getServiceUrl() + "/tag/get_categorytags_json/collocation_stature,collocation_local,collocation_skinhairstyle";
        loadCollocationUserCategory();
    }

    /**
     * 将体型，局部和皮肤及头型都添加到自定义的MultiLineCheckGroup
     */
    final void adapteDataToView() {
        for (int i = 0; i < mCollocationFigureCategory.size(); i++) {
            figureList.add(mCollocationFigureCategory.get(i).getTagName());
        }
        for (int i = 0; i < mCollocationPartCategory.size(); i++) {
            partList.add(mCollocationPartCategory.get(i).getTagName());
        }
        for (int i = 0; i < mCollocationSkinhairCategory.size(); i++) {
            skinhairList.add(mCollocationSkinhairCategory.get(i).getTagName());
        }
        Logger.debug(TAG, "" + figureList.size());
        Logger.debug(TAG, "" + partList.size());
        Logger.debug(TAG, "" + skinhairList.size());
        // Each group gets the list of names in the same order as its bean list.
        mCollocationFigureCheckGroup.setItems(figureList);
        mCollocationPartCheckGroup.setItems(partList);
        mCollocationSkinHairCheckGroup.setItems(skinhairList);
    }

    /**
     * Adds the request straight to the queue from RequestManager2.getRequestQueue rather than
     * through addRequest, and sets no tag on it.
     */
    private void loadCollocationUserCategory() {
        // Request a JSON array from the provided URL.
        JsonArrayRequest request = new JsonArrayRequest(
                Request.Method.GET, collocationUserCategoryUrl, new UserCategoryListener(this),
                new UserCategoryErrorListener(this));
        // Add the request to the RequestQueue.
        RequestManager2.getRequestQueue(this).add(request);
    }

}
