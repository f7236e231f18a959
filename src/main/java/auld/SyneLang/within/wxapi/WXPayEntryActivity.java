package auld.SyneLang.within.wxapi;

/**
 * WeChat Pay calls back here with the payment result: posts MessageEvent(3, errCode).
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
