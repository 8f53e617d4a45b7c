/*
 * Displays one trademark passed in through the launching intent. onCreate reads a serializable
 * Trademark_bean from the "bean" extra, and initViews copies its fields into text views and
 * decodes its Base64 image into a bitmap. No network request is made, and everything shown comes
 * from that bean.
 */
package com.nortetia.attention.target;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.attention.target.bean.Trademark_bean;
import com.nortetia.utils.MyTool;

//商标详情
public class TrademarkDetails extends AppCompatActivity implements View.OnClickListener
{
    TextView titleText;//页面标题
    TextView nameText;//名称
    ImageView commonLeftImage;//返回按钮
    ImageView imageView;//商标图标
    TextView zchText;//申请号
    TextView lxText;//类别
    TextView sqrText;//申请人
    TextView dateText;//日期
    TextView spText;//商品/服务项目

    Trademark_bean bean;//商标数据

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_details);
        ButterKnife.bind(this);
        // initViews dereferences bean straight away, so the launching intent must carry a
        // Trademark_bean under "bean" or the screen fails with a NullPointerException.
        bean = (Trademark_bean) getIntent().getSerializableExtra("bean");
        initViews();
    }

    //初始化界面
    private void initViews()
    {
        titleText.setText("商标详情");
        commonLeftImage.setOnClickListener(this);
        nameText.setText(MyTool.checkNULL(bean.getBrandName()));
        zchText.setText(MyTool.checkNULL(bean.getApplicationNo()));
        lxText.setText(MyTool.checkNULL(bean.getBrandClass()));
        sqrText.setText(MyTool.checkNULL(bean.getCompanyName()));
        dateText.setText(MyTool.checkNULL(bean.getDoTime()));
        spText.setText(MyTool.checkNULL(bean.getCommodity()));
        // Only a non-null image string is decoded. A null one leaves the ImageView as the layout
        // set it.
        if (bean.getBrandImage() != null)
        {
            imageView.setImageBitmap(bitmap(bean.getBrandImage()));
        }
    }

    //点击事件
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    //Base64字符串转为图片
    public Bitmap bitmap(String s)
    {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not a decodable image, which setImageBitmap shows as no
        // image.
        byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
