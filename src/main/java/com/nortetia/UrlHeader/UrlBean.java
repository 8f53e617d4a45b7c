/*
 * Collects the server endpoint paths as public static final strings, grouped loosely by feature
 * with Chinese labels beside them. Each path starts with "/" and carries no host, which matches
 * the base string in UrlHeaderStr having no trailing slash, so the two can be joined by plain
 * concatenation. Two path styles coexist: module paths ending in ".st" and paths under "/app/"
 * with no suffix. Java inlines these compile-time constants into every class that reads them, so
 * changing a value means recompiling those classes too.
 */
package com.nortetia.UrlHeader;

/**
 * Has no instance state; every member is a constant, so it is used statically and never needs
 * constructing.
 */
public class UrlBean {
    /**
     * getGj and searchResult share the same action name and differ only in the module folder,
     * "/base/" versus "/baseInfo/", so tell them apart by the folder, not the action.
     */
    public static final String getService = "/baseInfo/queryCompanyInfoByName.st";// 搜索结果 工商信息页面
    public static final String getGj = "/base/searchCompanyInfoByKey.st";// 高级搜索
    public static final String searchResult = "/baseInfo/searchCompanyInfoByKey.st";// 搜索结果

    /**
     * 个人注册
     */

    public static final String Register = "/user/regist.st";
    /**
     * Login and SMS code sending use the ".st" style, while the logout path below lives under
     * "/app/" with no suffix.
     */
    public static final String LOGIN = "/user/login.st";
    public static final String getCode = "/sms/sendValiCode.st";
    public static final String resetPassword = "/user/resetPassword.st";  //重设密码


    /**
     * 个人中心
     */
    public static final String LOGOUT = "/app/user/logout";  //个人退出
    public static final String MODIFY = "/personalCenter/modifyPassword.st";  //修改密码
    public static final String QRcodePay = "/pay/QRcodePay.st";  //二维码支付
    public static final String generateOrder = "/order/generateOrder.st";  //生成订单
    public static final String selectSearchLog = "/log/selectSearchLog.st";  //搜索历史
    public static final String deleteMessage = "/personalCenter/batchDeleteOrEdit.st";  //批量删除消息

    public static final String addSearchLog = "/log/addSearchLog.st";  //添加历史
    public static final String clearSearchHistory = "/log/deleteSearchLog.st";  //清除历史
    public static final String selectAllReport = "/order/selectAllReport.st";  //查询所有报告
    public static final String selectOrderList = "/order/selectOrderList.st";  //查询支付记录
    public static final String queryAcctInfo = "/personalCenter/queryAcctInfo.st";  //查看账户信息
    public static final String updateAcctInfo = "/personalCenter/updateAcctInfo.st";  //修改账户信息
    public static final String queryNewsDetail = "/personalCenter/queryNewsDetail.st";  //查询新闻详情
    public static final String message = "/personalCenter/queryNewsList.st";   //消息

    /**
     * 关注
     */
    public static final String queryAttensionList = "/personalCenter/queryAttensionList.st";   //个人关注列表
    public static final String queryAttensionStatue = "/personalCenter/queryAttensionStatue.st";   //查询关注状态
    public static final String attention = "/personalCenter/updateAttension.st";   //更新关注状态
    public static final String searchAttensionCompany = "/personalCenter/searchAttensionCompany.st";   //关注企业搜索接口
    public static final String queryBiddingByName = "/operation/queryBiddingByName.st";   //中标信息
    /**
     * queryBidInvitingByName and tenderData carry the same label but are different endpoints: the
     * first is a ".st" operation path, the second an "/app/company/" path.
     */
    public static final String queryBidInvitingByName = "/operation/queryBidInvitingByName.st";   //招投标
    public static final String tenderData = "/app/company/getInvitationForBidInfo";  //招投标


    public static final String queryAuctionByName = "/law/queryAuctionByName.st";  //司法拍卖
    public static final String queryAdminExecuteByName = "/law/queryAdminExecuteByName.st";  //行政处罚
    public static final String queryBrandInforByName = "/propertyRight/queryBrandInforByName.st";  //注册商标
    public static final String queryCourtNotificationByName = "/law/queryCourtNotificationByName.st";  //法院公告
    public static final String queryOperationExceptionByName = "/operation/queryOperationExceptionByName.st";  //经营异常
    public static final String queryExecutedPersonByName = "/law/queryExecutedPersonByName.st";  //被执行人
    public static final String queryChattelMortByName = "/commercial/queryChattelMortByName.st";  //动产抵押登记
    public static final String queryCrackCreditExecutedPersonByName = "/law/queryCrackCreditExecutedPersonByName.st";  //失信被执行人
    public static final String queryStockFreezeByName = "/law/queryStockFreezeByName.st";  //股权冻结
    /**
     * The constant name copies the action name in its path, spelling included, so searching for
     * either one finds the other.
     */
    public static final String queryInterfaceDataTatal = "/baseInfo/queryInterfaceDataTatal.st";  //获取风险钻雷数量



    /**
     * riskDetail and lawData use the "/app/" style, while patentData beside them is a ".st" path
     * under "/propertyRight/".
     */
    public static final String riskDetail = "/app/repay/riskDetail"; // 风险详情
    public static final String lawData = "/app/company/getLawInfo"; // 法律诉讼
    public static final String patentData = "/propertyRight/queryPatentDetailByName.st"; // 专利数据
    
    /**
     * These constants drop the "query" prefix that their paths keep, e.g. shareHolderByName maps
     * to queryShareHolderByName.st; CompanyInfoByName points to the change-record endpoint under
     * "/law/", not to the business-information lookup held in getService.
     */
    public static final String shareHolderByName = "/baseInfo/queryShareHolderByName.st";  //股东信息
    public static final String BoardDirectorByName = "/baseInfo/queryBoardDirectorByName.st";  //董监高
    public static final String BranchsByName = "/baseInfo/queryBranchsByName.st";  //分支机构
    public static final String InvestByName = "/baseInfo/queryInvestByName.st";  //对外投资
    public static final String NotificationByName = "/law/queryOpenCourtNotificationByName.st";  //开庭公告
    public static final String JudgeDocByName = "/law/queryJudgeDocByName.st";  //裁判文书
    public static final String CompanyInfoByName = "/law/queryCompanyInforChangeByName.st";  //企业工商信息变更
    public static final String upDate = "/app/update/getUpdate";  //检查更新

    /**
     * searchQySight has no label; its path is the only one under "/qySight/".
     */
    public static final String searchQySight = "/qySight/searchQySight.st";
    public static final String queryDomainReferenceByName = "/propertyRight/queryDomainReferenceByName.st";  //网站备案
    public static final String querySoftwareCopyrightByName = "/propertyRight/querySoftwareCopyrightByName.st";  //软件著作权
    public static final String queryProductCopyrightByName = "/propertyRight/queryProductCopyrightByName.st";  //产品著作权
    public static final String queryEquityPledgedByName = "/commercial/queryEquityPledgedByName.st";  //股权质押
    public static final String queryLiquidationByName = "/commercial/queryLiquidationByName.st";  //清算信息
    /**
     * The two fund searches sit under "/funds/" and use "search", not "query", as the action
     * prefix.
     */
    public static final String searchPubFunds = "/funds/searchPubFunds.st";  //基金信息
    public static final String searchSocialFunds = "/funds/searchSocialFunds.st";  //私募基金
    public static final String queryRecruitByName = "/operation/queryRecruitByName.st";  //招聘信息

    /**
     * 人员信息
     */


    public static final String personalBoardRisk = "/board/personalBoardRisk.st";  //董监高风险
    /**
     * Both board endpoints use the ".st" style under "/board/".
     */
    public static final String personalBoardCount = "/board/personalBoardCount.st";  //董监高统计


    /**
     * From here to the end every path uses the "/app/" style, with no ".st" suffix and no label.
     */
    public static final String riskCompany="/app/risk/getRiskWarningCompany";
    public static final String changeState = "/app/message/isRead";
    public static final String listComment = "/app/enterpriseComment/list";
    public static final String enterpriseComment = "/app/enterpriseComment/add";
    public static final String riskWarning = "/app/risk/getRiskWarning";

    public static final String getJYGL = "/app/company/getJygl";
    public static final String relationCompany = "/app/company/getRelevancyInfo";

}
