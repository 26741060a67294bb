/*
 * Holds the four texts of the ad prompt dialog as mutable static strings with English defaults.
 * init overwrites them with translations chosen by the default locale's language code. Every
 * branch except zh leaves prompt untouched, so those languages show the English title "Prompt".
 * The strings are only ever replaced, never reset, so a later init with another locale keeps any
 * text that its branch does not set. PromptDialogTask reads these fields directly when it builds
 * the dialog, so init must run before that to take effect.
 */
package com.quataren.throat;

import android.app.Activity;

import java.util.Locale;

public class LocalizedPrompts {
	/**
	 * These fields are public and non-final so that init can replace them in place.
	 */
	public static String helpUs = "Help Us";
	public static String closeAd = "Close Today's ads";
	public static String prompt = "Prompt";
	public static String promptContent = "We are so sorry for the advertisement."
			+ "If you don't want help us, you can choose close it for today.T_T";
	
	/**
	 * The language is chosen only from Locale.getDefault(), once per call; there is no fallback by
	 * region or script.
	 */
	public static void init(Activity activity) {
		String language = getLanguage();
		// English returns early and keeps the defaults. Any code not listed below also keeps them,
		// because no branch matches.
		if (language.equals("en")) {
			return;
		} else if (language.equals("zh")) {
			AppUtils.log_v("tao", "中文");
			helpUs = "帮助我们";
			closeAd = "关闭今天的广告";
			prompt = "提示";
			promptContent = "对于广告我们感到很抱歉，如果你不想帮助我们，可以关闭今天的广告。";
		} else if (language.equals("fr")) {
			helpUs = "Aidez-nous";
			closeAd = "Fermez les annonces d'aujourd'hui";
			promptContent = "Nous sommes désolés pour la publicité. Si vous ne voulez pas nous aider, vous pouvez choisir de fermer tout pour aujourd'hui.";
		} else if (language.equals("it")) {
			helpUs = "Aiutaci";
			closeAd = "Chiudere gli annunci di oggi";
			promptContent = "Siamo così dispiaciuti per la pubblicità. Se non volete aiutarci, è possibile scegliere chiuderlo per oggi.";
		} else if (language.equals("de")) {
			helpUs = "helfen Sie uns";
			closeAd = "Schließen heutige Anzeigen";
			promptContent = "Wir sind so leid für die Werbung. Wenn Sie nicht möchten, uns helfen, können Sie wählen, schließen Sie es für heute.";
		} else if (language.equals("es")) {
			helpUs = "Ayudarnos";
			closeAd = "Cierre anuncios de hoy";
			promptContent = "Estamos tan mal por el anuncio. Si usted no quiere ayudarnos, puede elegir cerrar todo por hoy.";

		} else if (language.equals("ru")) {
			helpUs = "Помощь с нами";
			closeAd = "Закрыть Сегодняшние объявления";
			promptContent = "Нам очень жаль для рекламы. Если вы не хотите помочь нам, вы можете выбрать его закрыть на сегодняшний день.";
		} else if (language.equals("ko")) {
			helpUs = "우리를 도와";
			closeAd = "오늘의 광고를 닫습니다";
			promptContent = "우리는 광고에 대한 너무 죄송합니다. 당신이 우리를 도와하지 않으려면, 당신은 오늘을 닫을 수 있습니다.";

		} else if (language.equals("ja")) {
			helpUs = "私たちを助ける";
			closeAd = "今日の広告を閉じる";
			promptContent = "私たちは広告のためにとても残念です。あなたが私たちを助けたくない場合は、今日のためにそれを閉じて選択することができます。";
		} else if (language.equals("pt")) {
			helpUs = "Ajude-nos";
			closeAd = "Fechar os anúncios de hoje";
			promptContent = "Lamentamos muito pela publicidade. Se não quiser nos ajudar, pode escolher fechá-la por hoje.";
		} else if (language.equals("th")) {
			helpUs = "ช่วยเรา";
			closeAd = "ปิดโฆษณาวันนี้";
			promptContent = "เราจึงขอโทษสำหรับการโฆษณา หากคุณไม่ต้องการที่ช่วยให้เราสามารถเลือกปิดสำหรับวันนี้";
		} else if (language.equals("hi")) {
			helpUs = "हमें मदद";
			closeAd = "आज का विज्ञापन बंद करें";
			promptContent = "हम विज्ञापन के लिए माफ कर रहे हैं। आप हमारी मदद नहीं करना चाहते हैं, तो आप आज के लिए इसे बंद कर सकते हैं।";
		} else if (language.equals("ms")) {
			helpUs = "bantuan Kami";
			closeAd = "Tutup iklan hari ini";
			promptContent = "Kami amat maaf untuk iklan itu. Jika anda tidak mahu membantu kami, anda boleh memilih menutupnya untuk hari ini.";
		} else if (language.equals("id") || language.equals("in")) {
			helpUs = "membantu Kami";
			closeAd = "Tutup Iklan Hari ini";
			promptContent = "Kami sangat menyesal untuk iklan. Jika Anda tidak ingin membantu kami, Anda dapat memilih menutupnya untuk hari ini.";
		} else if (language.equals("vi")) {
			helpUs = "Hãy giúp chúng tôi";
			closeAd = "Đóng quảng cáo ngày nay";
			promptContent = "Chúng tôi rất xin lỗi vì những lời quảng cáo. Nếu bạn không muốn giúp đỡ chúng tôi, bạn có thể chọn đóng nó cho ngày hôm nay.";
		} else if (language.equals("tl")) {
			helpUs = "Tulong sa Amin";
			closeAd = "Isara ang mga ad ngayong araw";
			promptContent = "Kami ay kaya paumanhin para sa advertisement. Kung hindi mo nais na tumulong sa amin, maaari mong piliin isara ito para sa araw na ito.";
		}
	}

	/**
	 * Returns only the language part of the default locale, without region. For example, a zh_CN
	 * locale yields "zh", which selects the Chinese branch in init.
	 */
	public static String getLanguage() {
		String language = Locale.getDefault().getLanguage();
		AppUtils.log_v("tao","语言:"+language);
		return language;
	}
}
