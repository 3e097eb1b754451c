/*
 * Lists the user's homes and lets the owner of an unlocked home open its delete screen. The
 * adapter is created once in initData on mList; getHomeList, called from reload, clears that same
 * list, replaces the stored home data, refills the list and notifies the adapter. The title bar's
 * right image opens an action sheet whose first item starts HomeAddActivity.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.HomeMangeAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created up front because initData hands it to the adapter before any data arrives; it is
     * only cleared and refilled, never replaced.
     */
    private List<HomeListBean> mList=new ArrayList<>();
    private HomeMangeAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        getHomeList();
    }

    @Override
    protected void initData() {
        setTittleText("家庭管理");
        setRightImg(R.drawable.add_black);
        mRecyclerView.setHasFixedSize(true);
        mAdapter=new HomeMangeAdapter(this,mList,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getHomeList() {
        // Sends no parameters; the whole HomeBean answer is what gets stored in the database.
        NetUtil.postRequest(UrlConstants.BASE + "home_list.php", null, new SimpleHttpRequestListener<HomeBean>(this) {
            @Override
            public void response(HomeBean bean) {
                // The list is emptied even when the answer is null, while the stored home data is
                // then left untouched.
                mList.clear();
                if(bean!=null) {
                    //删除原有保存的数据
                    GreenDaoUtil.deleteAllHomeList();
                    //保存到数据库
                    BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(bean);
                    mList.addAll(bean.getHomeList());
                }
                if(mAdapter!=null)
                    mAdapter.notifyDataSetChanged();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>(){}.getType();
            }
        });
    }



    @Override
    public void onRightClickListener(View view) {
        showAddDialog();
    }

    private void showAddDialog() {
        new ActionSheetDialog.Builder(this).setTitle("请选择操作")
                .addSheetItem(new SheetItem("创建新家庭", SheetItemColorEnum.Red, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(HomeManageActivity.this,HomeAddActivity.class));
                    }
                })).addSheetItem(new SheetItem("加入已有家庭", SheetItemColorEnum.Red, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

            }
        })).build().show();
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.lay_item){
            if(v.getTag() instanceof Integer){
                int position=(int) v.getTag();
                // Row tags hold the list position; a position past the end is ignored.
                if(mList!=null&&mList.size()>position){
                    HomeListBean bean=mList.get(position);
                    // Only a home whose user name equals the saved user_name (empty when missing)
                    // counts as owned; anyone else gets the no-permission tip.
                    String currentUserName= SPHelper.getString("user_name","");
                    if(bean!=null&&currentUserName.contentEquals(bean.getUserName())){
                        // An owned home with lock 1 is not opened; the user is asked to unlock it
                        // first.
                        if(bean.getLock()==1){
                            showTip(getString(R.string.please_unlock_device));
                            return;
                        }
                        Intent intent = new Intent(this, HomeDeleteActivity.class);
                        // The HomeListBean goes to HomeDeleteActivity as the home extra.
                        intent.putExtra("home",bean);
                        startActivity(intent);
                    }else {
                        showTip(getString(R.string.nopermission_action));
                    }

                }
            }
        }
    }
}
