/*
 * Shows a fixed privacy policy inside a fragment. When the view is created, the layout is inflated
 * and handed to initViews, which finds the text view, fills it with one long built-in policy
 * string and makes it scroll by itself. The text view reference is kept in a field that is
 * reassigned each time the view is created. The nested interface declares a one-method callback.
 */
package com.nortetia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class PrivacyPolicy extends Fragment implements View.OnClickListener {

    /**
     * Holds the policy text view; it is set by initViews during onCreateView, so it is null before
     * the first view creation and refers to the latest inflated layout afterwards.
     */
    TextView textView2;

    /**
     * Builds the view in three steps: inflate, fill the text through initViews, then bind through
     * ButterKnife. The inflated view is returned for the fragment manager to attach. Passing null
     * as the inflate root returns the layout unattached and without parent-based layout
     * parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_privacy_policy, null);

        // Runs before binding and before the view is returned, so the text is already set when the
        // fragment manager attaches the view.
        initViews(view);
        ButterKnife.bind(getActivity());

        return view;
    }

    /**
     * Gets its result by looking up the text view inside the given inflated view and setting its
     * content and scrolling behaviour. The display metrics are filled from the activity's default
     * display. This needs the fragment to be attached, because getActivity() is called.
     */
    private void initViews(View view) {
        // The display metrics read below stay local to this method.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The window manager writes into this fresh instance through getMetrics, so no metrics
        // values are set until that call returns.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Looks inside the inflated view rather than the activity, so the id only has to exist in
        // the fragment layout. If the id is missing, null is stored and the setText call below
        // throws. If the view is not a TextView, the cast throws.
        textView2 = (TextView) view.findViewById(R.id.textView2);
        // A single compile-time constant built from many literals, so the compiler joins it once.
        // Sections use numbered headings separated by blank lines ("\n\n"), and body paragraphs
        // start with eight spaces of indentation. Changing the wording means editing this literal
        // directly, since it is not read from resources.
        String text = "示例应用隐私政策\n" +
                "第1.0版\n" +
                "生效日期：2020年5月20日\n" +
                "\n" +
                "        您的个人信息安全对您和我们都至关重要，我们致力为每位用户提供安全的互联网环境。按照法律要求，我们采取相应的安全控制保护措施，对您的个人信息和其他数据进行严格保密。综上理由，“示例应用”产品和服务提供者（或简称“我们”）制定本《隐私政策》（下称“本隐私政策”）并提醒您：\n" +
                "\n" +
                "        本政策适用于“示例应用”产品及服务，包括“示例应用”官网（http://www.app.example/#/main/main）、示例应用客户端。在使用“示例服务”产品或服务前，请您仔细阅读并透彻理解本协议全部内容（特别是使用黑体加粗下划线的内容），在确认充分理解并同意后使用相关产品或服务。您开始使用“示例应用”产品或服务，即表示您已经同意我们按照本隐私政策收集、使用、存储和披露您的相关信息，以及向您提供的控制和保护措施。如您对本隐私政策有任何疑问、意见或建议，请与我们联系。\n" +
                "\n" +
                "一、我们收集的信息\n" +
                "\n" +
                "        您在使用我们产品和服务时主动提供的信息，一是您注册账户时主动填写的信息，例如手机号码，所属单位（企业用户需提交所属单位）等；二是我们在您使用服务时获取的信息，即日志信息，例如您的登录时间，查询内容等。\n" +
                "\n" +
                "二、我们如何使用收集的信息\n" +
                "\n" +
                "        我们严格遵守法律法规的规定及与用户的约定，将收集的信息用于以下用途。若我们超出以下用途使用您的信息，我们将再次向您进行说明，并征得您的同意。\n" +
                "\n" +
                "        1.向您提供服务。\n" +
                "\n" +
                "        2.产品开发和服务优化。例如，当我们的系统发生故障时，我们会记录和分析系统故障时产生的信息，优化我们的服务。\n" +
                "\n" +
                "        3.安全保障。例如，我们会将您的信息用于身份验证、安全防范、反诈骗监测、存档备份、客户的安全服务等用途。例如，您下载或安装的安全软件会对恶意程序或病毒进行检测，或为您识别诈骗信息。\n" +
                "\n" +
                "        4.评估、改善我们的广告投放和其他促销及推广活动的效果。\n" +
                "\n" +
                "        5.管理软件。例如，进行软件认证，软件升级等。\n" +
                "\n" +
                "三、我们如何使用cookie及相关技术\n" +
                "\n" +
                "        我们或我们的第三方合作伙伴，可能通过放置安全的Cookie及相关技术收集您的信息，目的是为您提供更个性化的用户体验和服务。我们会严格要求第三方合作伙伴遵守本政策的相关规定。您也可以通过浏览器设置管理Cookie。但请注意，如果停用Cookie，您可能无法享受最佳的服务体验，某些服务也可能无法正常使用。\n" +
                "\n" +
                "四、您如何管理自己的信息\n" +
                "\n" +
                "        1.我们将按照本政策所述，仅为实现我们产品或服务的功能，收集、使用您的信息。如您发现我们违反法律、行政法规的规定或者双方的约定收集、使用您的个人信息，您可以要求我们删除。如您发现我们收集、存储的您的个人信息有错误的，您也可以要求我们更正。请通过本政策列明的联系方式与我们联系。\n" +
                "\n" +
                "        2.在您访问、修改和删除相关信息时，我们可能会要求您进行身份验证，以保障帐号的安全。\n" +
                "\n" +
                "        3.请您理解，由于技术所限、法律或监管要求，我们可能无法满足您的所有要求，我们会在合理的期限内答复您的请求。\n" +
                "\n" +
                "五、我们分享的信息\n" +
                "\n" +
                "        我们遵照法律法规的规定，对信息的分享进行严格的限制，例如：\n" +
                "\n" +
                "        1.经您事先同意，我们可能与第三方分享您的个人信息；\n" +
                "\n" +
                "        2.仅为实现外部处理的目的，我们可能会与第三方合作伙伴（第三方服务供应商、承包商、代理、广告合作伙伴、应用开发者等，例如，代表我们发出电子邮件或推送通知的通讯服务提供商、为我们提供位置服务的地图服务供应商）（他们可能并非位于您所在的法域）分享您的个人信息，让他们按照我们的说明、隐私政策以及其他相关的保密和安全措施来为我们处理上述信息，并用于以下用途：\n" +
                "            2.1 向您提供我们的服务；\n" +
                "            2.2 实现“我们如何使用收集的信息”部分所述目的；\n" +
                "            2.3 理解、维护和改善我们的服务。\n" +
                "如我们与上述第三方分享您的信息，我们将会采用加密、匿名化处理等手段保障您的信息安全。\n" +
                "\n" +
                "        3.随着我们业务的持续发展，当发生合并、收购、资产转让等交易导致向第三方分享您的个人信息时，我们将通过推送通知、公告等形式告知您相关情形，按照法律法规及不低于本政策所要求的标准继续保护或要求新的管理者继续保护您的个人信息。\n" +
                "\n" +
                "        4.我们会将所收集到的信息用于大数据分析。例如，我们将收集到的信息用于分析形成不包含任何个人信息的城市热力图或行业洞察报告。我们可能对外公开并与我们的合作伙伴分享经统计加工后不含身份识别内容的信息，用于了解用户如何使用我们服务或让公众了解我们服务的总体使用趋势。\n" +
                "\n" +
                "        5.我们可能基于以下目的披露您的个人信息：\n" +
                "            5.1遵守适用的法律法规等有关规定；\n" +
                "            5.2遵守法院判决、裁定或其他法律程序的规定；\n" +
                "            5.3遵守相关政府机关或其他法定授权组织的要求；\n" +
                "            5.4我们有理由确信需要遵守法律法规等有关规定；\n" +
                "            5.5为执行相关服务协议或本政策、维护社会公共利益，为保护我们的客户、我们或我们的关联公司、其他用户或雇员的人身财产安全或其他合法权益合理且必要的用途。\n" +
                "\n" +
                "六、我们可能向您发送的信息\n" +
                "\n" +
                "1.信息推送\n" +
                "        您在使用我们的服务时，我们可能向您发送电子邮件、短信、资讯或推送通知。您可以按照我们的相关提示，在设备上选择取消订阅。\n" +
                "\n" +
                "2.与服务有关的公告\n" +
                "\n" +
                "        我们可能在必要时（例如，因系统维护而暂停某一项服务时）向您发出与服务有关的公告。您可能无法取消这些与服务有关、性质不属于广告的公告。\n" +
                "\n" +
                "七、存储信息的地点和期限\n" +
                "\n" +
                "1.存储信息的地点\n" +
                "        我们遵守法律法规的规定，将境内收集的用户个人信息存储于境内。\n" +
                "\n" +
                "2.存储信息的期限\n" +
                "        一般而言，我们仅为实现目的所必需的最短时间保留您的个人信息。但在下列情况下，我们有可能因需符合法律要求，更改个人信息的存储时间：\n" +
                "            2.1 为遵守适用的法律法规等有关规定；\n" +
                "            2.2 为遵守法院判决、裁定或其他法律程序的规定；\n" +
                "            2.3 为遵守相关政府机关或法定授权组织的要求；\n" +
                "            2.4 我们有理由确信需要遵守法律法规等有关规定；\n" +
                "            2.5 为执行相关服务协议或本政策、维护社会公共利益，为保护我们的客户、我们或我们的关联公司、其他用户或雇员的人身财产安全或其他合法权益所合理必需的用途。当我们的产品或服务发生停止运营的情形时，我们将采取例如，推送通知、公告等形式通知您，并在合理的期限内删除或匿名化处理您的个人信息。\n" +
                "\n" +
                "八、信息安全\n" +
                "\n" +
                "        我们为您的信息提供相应的安全保障，以防止信息的丢失、不当使用、未经授权访问或披露。\n" +
                "\n" +
                "        1.我们严格遵守法律法规保护用户的通信秘密。\n" +
                "\n" +
                "        2.我们将在合理的安全水平内使用各种安全保护措施以保障信息的安全。例如，我们使用加密技术（例如，TLS、SSL）、匿名化处理等手段来保护您的个人信息。\n" +
                "\n" +
                "        3.我们建立专门的管理制度、流程和组织确保信息安全。例如，我们严格限制访问信息的人员范围，要求他们遵守保密义务，并进行审查。\n" +
                "\n" +
                "        4.若发生个人信息泄露等安全事件，我们会启动应急预案，阻止安全事件扩大，并以推送通知、公告等形式告知您。\n" +
                "\n" +
                "九、未成年人信息保护\n" +
                "\n" +
                "        我们非常重视对未成年人个人信息的保护。如您是18周岁以下未成年人，请在父母或监护人的陪同下阅读本隐私政策，且确保您在父母或监护人同意后使用我们的服务。如您在“示例应用”上申请注册账号，我们将默认您已经得到前述统一。我们将根据国家相关法律法规及本协议的规定保护未成年人的个人信息。\n" +
                "\n" +
                "十、如何联系我们\n" +
                "\n" +
                "        您可以拨打（客服电话：000-00000000）联系我们，向我们提出意见、建议。对于您提出的反馈需要我们处理的，我们将在15个工作日内审核所涉问题并验证您的用户身份后予以及时反馈。\n" +
                "\n" +
                "十一、变更\n" +
                "\n" +
                "        我们可能适时修订本政策内容。如该等变更会导致您在本政策项下权利的实质减损，我们将在变更生效前，通过在页面显著位置提示、向您发送电子邮件等方式通知您。在该种情况下，若您继续使用我们的服务，即表示同意受经修订的政策约束。\n" +
                "\n" +
                "更新日期: 2018年6月13日";
        // The whole policy goes into one TextView, so its length is limited only by what the view
        // can lay out.
        textView2.setText(text);
        // ScrollingMovementMethod lets the TextView scroll its own overflowing content when
        // dragged, so the long text can be read without a surrounding ScrollView. getInstance
        // returns a shared instance.
        textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void getData() {

    }

    private void initLoc() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The parameter type is the getJurisdiction nested in HomePage, not the interface of the same
     * name declared below in this class.
     */
    public void OnClickTurnToJurisdiction(HomePage.getJurisdiction getJurisdiction) {

    }

    /**
     * Declares a callback with one method that takes no arguments and returns nothing.
     * Implementers are told only that the event happened and receive no data.
     */
    public interface getJurisdiction {
        void getJurisdiction();
    }
}
