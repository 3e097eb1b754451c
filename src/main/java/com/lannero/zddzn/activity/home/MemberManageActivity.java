/*
 * Lists the members of one home and leads to adding or removing a member. The home id comes from
 * the Intent. initData attaches an adapter over mList, and each reload posts that id to
 * home_details.php and refills the same list from the reply. The right title button opens
 * MemberAddActivity for the home. Tapping a row opens MemberDeleteActivity with that member, the
 * home name from the local GreenDao store, and the icon path saved from the last reply.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.MemberMangeAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int mHomeId;
    private MemberMangeAdapter mAdapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<HomeMemberListBean> mList  = new ArrayList<>();
    private String mHomeIcon;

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
        homeDetails(String.valueOf(mHomeId));
    }
    private void homeDetails(String homeId){
        Map<String,String> map = new HashMap<>();
        map.put("homeId",String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "home_details.php", map, new SimpleHttpRequestListener<HomeDetailBean>(this) {
            @Override
            public void response(HomeDetailBean bean) {
                // The list is cleared before the null checks, so an empty or null reply leaves an
                // empty list rather than stale members.
                mList.clear();
                if (bean!=null && bean.getMemberList()!=null) {
                    // The icon path is stored only when a member list came back, and it is later
                    // handed to the delete screen.
                    mHomeIcon = bean.getHomeIcon();
                    if (bean.getMemberList()!=null&&bean.getMemberList().size()>0){
                        mList.addAll(bean.getMemberList());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public Type getBodyType() {
                return new TypeToken<HomeDetailBean>() {}.getType();
            }
        });
    }
    @Override
    protected void initData() {
        setTittleText("成员管理");
        setRightImg(R.drawable.add_member);
        // A missing extra gives 0, which is then sent as the home id.
        mHomeId = getIntent().getIntExtra("homeId",0);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new MemberMangeAdapter(this,mList,this);
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    public void onRightClickListener(View v) {
        Intent intent = new Intent(this,MemberAddActivity.class);
        intent.putExtra("homeId",mHomeId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Rows carry their position as an Integer tag. The size check drops clicks whose position
        // no longer exists after a refresh shrank the list.
        if (v.getId() == R.id.lay_item && v.getTag() instanceof Integer) {
            int position  = (int) v.getTag();
            if (mList == null||mList.size()<=position) return;
            HomeMemberListBean member = mList.get(position);
            // If the home is not in the local store, an empty name is passed, and the delete
            // screen leaves its label unchanged.
            HomeListBean bean = GreenDaoUtil.getHomeInfo(mHomeId);
            String homeName;
            if (bean!=null){
                homeName = bean.getHomeName();
            }else {
                homeName = "";
            }
            startActivity(new Intent(this,MemberDeleteActivity.class).putExtra("member",member).putExtra("homeName",homeName).putExtra("icon",mHomeIcon));
        }
    }
}
