/*
 * Holds the fixed quote texts as thirty public string arrays, covering ten categories in each of
 * three languages: English, Gujarati script and Hindi in Devanagari. Every array holds exactly
 * three quotes, so its length is 3 and a valid index runs from 0 to 2. Nothing here picks, filters
 * or changes a quote. The class only gives lists that other code reads by field name, so renaming
 * a field breaks every reader.
 */
package independenceday.photoparshayari.Activity;

/**
 * The quotes of each category in English, Gujarati and Hindi, as QuoteListViewActivity.parse picks
 * them.
 */
public class Config {

    /**
     * The English block sets the category order: motivation, inspiration, success, leadership,
     * birthday, happiness, love, funny, positive, attitude. The Gujarati and Hindi blocks below
     * keep that same order, so a new category is added once in each block under the matching name
     * pattern.
     */
    public static final String[] QUOTE_MOTIVATION = {
            "Start where you stand and walk a little further each day.",
            "Small steps taken daily outrun big plans never begun.",
            "Tired is a feeling; quitting is a choice."};
    /**
     * final fixes which array each field names, but it does not stop code from assigning to an
     * element, and every reader of the field would see such a change.
     */
    public static final String[] QUOTE_INSPIRATION = {
            "A single candle can light a thousand more.",
            "Look at the sky before you say something is too high.",
            "Every sunrise is a fresh page to write on."};
    public static final String[] QUOTE_SUCCESS = {
            "Success is patience that kept working.",
            "Win quietly and let the work speak.",
            "The road to the top is built from ordinary days."};
    public static final String[] QUOTE_LEADERSHIP = {
            "A leader walks first and shares the load.",
            "Lead with your ears before your voice.",
            "Good leaders make more leaders, not more followers."};
    public static final String[] QUOTE_BIRTHDAY = {
            "Another year of laughter, may the next be brighter.",
            "Happy birthday! May your wishes find their way home.",
            "Count your smiles today, not your candles."};
    public static final String[] QUOTE_HAPPINESS = {
            "Happiness grows when it is shared.",
            "Joy lives in small moments; notice them.",
            "A grateful heart is a happy home."};
    public static final String[] QUOTE_LOVE = {
            "Love is the quiet promise kept every day.",
            "With you, even silence feels like music.",
            "Two hearts, one road, no maps needed."};
    public static final String[] QUOTE_FUNNY = {
            "I am on a diet of seafood: I see food and I eat it.",
            "My bed and I have a deep, committed relationship.",
            "Monday called; I let it go to voicemail."};
    public static final String[] QUOTE_POSITIVE = {
            "Good things are on their way to you.",
            "Every storm runs out of rain.",
            "Think it, believe it, then go and build it."};
    /**
     * The same index need not hold the same saying across languages: "My silence is my answer." is
     * the last English attitude quote, while its Gujarati and Hindi counterparts stand second.
     */
    public static final String[] QUOTE_ATTITUDE = {
            "I walk my own way, at my own pace.",
            "Judge me when you have walked my miles.",
            "My silence is my answer."};

    /**
     * These strings can be shown only where the device font has Gujarati glyphs;
     * Utill.isLangSupported tests exactly that for a given string.
     */
    public static final String[] QUOTE_GUJARATI_MOTIVATION = {
            "આજથી શરૂઆત કરો, કાલ ક્યારેય આવતી નથી.",
            "નાનાં પગલાં પણ મંઝિલ સુધી લઈ જાય છે.",
            "થાક લાગે તો આરામ કરો, હાર ન માનો."};
    public static final String[] QUOTE_GUJARATI_INSPIRATION = {
            "એક દીવો હજાર દીવા પ્રગટાવી શકે છે.",
            "દરેક સવાર નવું પાનું લઈને આવે છે.",
            "આકાશ જુઓ અને સપનાં મોટાં રાખો."};
    public static final String[] QUOTE_GUJARATI_SUCCESS = {
            "ધીરજથી કરેલી મહેનત જ સફળતા છે.",
            "કામ બોલે, શબ્દો નહીં.",
            "સામાન્ય દિવસોથી જ શિખર બને છે."};
    public static final String[] QUOTE_GUJARATI_LEADERSHIP = {
            "નેતા પહેલાં ચાલે અને ભાર વહેંચે.",
            "સારો નેતા પહેલાં સાંભળે છે.",
            "સાચો નેતા નવા નેતા બનાવે છે."};
    public static final String[] QUOTE_GUJARATI_BIRTHDAY = {
            "જન્મદિવસની હાર્દિક શુભેચ્છા!",
            "તમારું દરેક સપનું સાચું થાય.",
            "આજે મીણબત્તી નહીં, સ્મિત ગણો."};
    public static final String[] QUOTE_GUJARATI_HAPPINESS = {
            "વહેંચવાથી સુખ વધે છે.",
            "નાની પળોમાં મોટું સુખ છુપાયેલું છે.",
            "આભારી મન હંમેશા સુખી રહે છે."};
    public static final String[] QUOTE_GUJARATI_LOVE = {
            "પ્રેમ એ રોજ નિભાવેલું વચન છે.",
            "તારી સાથે મૌન પણ ગીત લાગે છે.",
            "બે દિલ, એક રસ્તો."};
    public static final String[] QUOTE_GUJARATI_FUNNY = {
            "સોમવાર આવ્યો, મેં દરવાજો ન ખોલ્યો.",
            "મારી ઊંઘ અને હું પાક્કા મિત્રો છીએ.",
            "ડાયેટ કાલથી, આજે તો નાસ્તો."};
    public static final String[] QUOTE_GUJARATI_POSITIVE = {
            "સારું તમારી તરફ આવી રહ્યું છે.",
            "દરેક તોફાન એક દિવસ શાંત થાય છે.",
            "વિચારો, વિશ્વાસ કરો અને કરી બતાવો."};
    public static final String[] QUOTE_GUJARATI_ATTITUDE = {
            "હું મારા રસ્તે, મારી રીતે ચાલું છું.",
            "મારું મૌન જ મારો જવાબ છે.",
            "મારા રસ્તે ચાલો, પછી મને પરખો."};

    /**
     * The Hindi block keeps the same three-entry arrays and category order. Its Devanagari strings
     * likewise need font glyphs, which Utill.isLangSupported can test per string.
     */
    public static final String[] QUOTE_HINDI_MOTIVATION = {
            "आज से शुरू करो, कल कभी नहीं आता।",
            "छोटे कदम भी मंज़िल तक ले जाते हैं।",
            "थक जाओ तो रुको, पर हार मत मानो।"};
    public static final String[] QUOTE_HINDI_INSPIRATION = {
            "एक दीया हज़ार दीये जला सकता है।",
            "हर सुबह एक नया पन्ना लाती है।",
            "आसमान देखो और सपने बड़े रखो।"};
    public static final String[] QUOTE_HINDI_SUCCESS = {
            "धैर्य से की गई मेहनत ही सफलता है।",
            "काम बोले, शब्द नहीं।",
            "साधारण दिनों से ही शिखर बनता है।"};
    public static final String[] QUOTE_HINDI_LEADERSHIP = {
            "नेता आगे चलता है और बोझ बाँटता है।",
            "अच्छा नेता पहले सुनता है।",
            "सच्चा नेता नए नेता बनाता है।"};
    public static final String[] QUOTE_HINDI_BIRTHDAY = {
            "जन्मदिन की हार्दिक शुभकामनाएँ!",
            "तुम्हारा हर सपना सच हो।",
            "आज मोमबत्तियाँ नहीं, मुस्कानें गिनो।"};
    public static final String[] QUOTE_HINDI_HAPPINESS = {
            "बाँटने से ख़ुशी बढ़ती है।",
            "छोटे पलों में बड़ी ख़ुशी छिपी है।",
            "शुक्रगुज़ार दिल हमेशा ख़ुश रहता है।"};
    public static final String[] QUOTE_HINDI_LOVE = {
            "मोहब्बत रोज़ निभाया गया वादा है।",
            "तेरे साथ खामोशी भी गीत लगती है।",
            "दो दिल, एक राह।"};
    public static final String[] QUOTE_HINDI_FUNNY = {
            "सोमवार आया, मैंने दरवाज़ा नहीं खोला।",
            "मेरी नींद और मैं पक्के दोस्त हैं।",
            "डाइट कल से, आज तो नाश्ता।"};
    public static final String[] QUOTE_HINDI_POSITIVE = {
            "अच्छा वक़्त तुम्हारी ओर आ रहा है।",
            "हर तूफ़ान एक दिन थम जाता है।",
            "सोचो, यक़ीन करो और कर दिखाओ।"};
    public static final String[] QUOTE_HINDI_ATTITUDE = {
            "मैं अपनी राह, अपने अंदाज़ में चलता हूँ।",
            "मेरी खामोशी ही मेरा जवाब है।",
            "मेरी राह चलो, फिर मुझे परखो।"};
}
