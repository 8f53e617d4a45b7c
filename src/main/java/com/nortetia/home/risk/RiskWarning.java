/*
 * Risk-management home screen that shows three warning counts from the server and opens a screen
 * for each risk type. getAllScoreData runs in onCreate and again in onRestart and posts the
 * getWarningInfo method name. The callback reads the loan, investment and legal counts and writes
 * them into the three score texts. Clicks on the three rows start LoneRisk, InvestRisk or LawRisk,
 * and the left image closes the screen.
 */
package com.nortetia.home.risk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

//风险预警首页面
public class RiskWarning extends AppCompatActivity implements View.OnClickListener {
    TextView titleText;
    TextView scoreText1;
    TextView scoreText2;
    TextView scoreText3;
    ImageView leftImage;
    LinearLayout risk_dk;
    LinearLayout risk_tz;
    LinearLayout risk_fl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_warning);
        ButterKnife.bind(this);
        initViews();
        //获取获取到的预警记录数据
        getAllScoreData();

    }

    private void initViews() {
        titleText.setText("风险管理");

        risk_dk.setOnClickListener(this);
        risk_tz.setOnClickListener(this);
        risk_fl.setOnClickListener(this);
        leftImage.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        // Reloading here refreshes the counts each time the user comes back from one of the risk
        // screens.
        super.onRestart();
        //获取获取到的预警记录数据
        getAllScoreData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_risk_dk:
                startActivity(new Intent(RiskWarning.this, LoneRisk.class));
                break;
            case R.id.activity_risk_fl:
                startActivity(new Intent(RiskWarning.this, LawRisk.class));
                break;
            case R.id.activity_risk_tz:
                // Only the investment screen gets extras. The stored id is prefixed with "" so it
                // is always passed as a String, empty if nothing is stored under "id".
                startActivity(new Intent(RiskWarning.this, InvestRisk.class)
                        .putExtra("title", "投资风险").putExtra("type", "2").putExtra("id", "" + SPUtils.get(this, "id", "")));
                break;
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    private void getAllScoreData() {
        //获取预警记录数据
        NetControl.post(this, "/baseInfo/queryCompanyInfoByName.st", customerServiceResult, "methodName", "getWarningInfo");
    }


    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // The texts are updated only when MyTool.code accepts the response; otherwise the
            // previous counts stay on screen.
            if (MyTool.code(RiskWarning.this, result)) {

                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject dataObject = object.getJSONObject("data");

                    // All three counts are read before any text is set, so a missing or
                    // non-numeric key throws before any update and leaves all three texts
                    // unchanged.
                    int loan = dataObject.getInt("loanMaturityCount");
                    int invest = dataObject.getInt("investmentRiskCount");
                    int law = dataObject.getInt("legalRiskCount");

                    // Example: a loanMaturityCount of 5 shows 您有5条提醒.
                    scoreText1.setText("您有" + MyTool.checkNULL(loan + "") + "条提醒");
                    scoreText2.setText("您有" + MyTool.checkNULL(invest + "") + "条未读");
                    scoreText3.setText("您有" + MyTool.checkNULL(law + "") + "条未读");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String message) {
            // On a failed request only an error is shown; the score texts keep their previous
            // values.
            MyTool.makeError(RiskWarning.this, message);
        }
    };


}
