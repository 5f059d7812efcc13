package ru.evdenia.mobileapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.evdenia.mobileapp.R;

/**
 * Генериализованные утилиты для увеличения функциональности View, Context и т. д.
 */
public final class ViewUtils {

    /**
     * Shared by every setProgress call and every timer. Progress state carries over between bars
     * and between runs until END resets it to 0.
     */
    public static int speedProgress;
    public static int period;
    private static Timer progressTimer;

    private static synchronized void replaceProgressTimer(Timer timer) {
        if (progressTimer != null) progressTimer.cancel();
        progressTimer = timer;
    }

    /**
     * Проверка подключения к сети
     *
     * @param context системный класс, который имеет доступ к ресурсам приложения
     * @return true/false
     */
    public static boolean hasConnection(final Context context) {
        // A null active network, or any transport other than Wi-Fi or mobile, counts as no
        // connection.
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                    || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Отобразить переданные вью, если переданное вью уже видимо - оно будет пропущено
     *
     * @param views vargs массив вью, которые будем показывать
     */
    public static void showViews(View... views) {
        for (final View v : views) {
            // Views are changed only on the main thread. Called from any other thread, this method
            // silently does nothing.
            if (v != null && Looper.myLooper() == Looper.getMainLooper()
                    && (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE)) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Спрятать переданные вью, если переданное вью уже спрятано - оно будет пропущено
     *
     * @param views vargs массив вью, которые будем скрывать
     */
    public static void hideViews(View... views) {
        for (final View v : views) {
            // INVISIBLE views are also switched to GONE, so after this call they no longer take up
            // layout space.
            if (null != v && Looper.myLooper() == Looper.getMainLooper()
                    && (v.getVisibility() == View.VISIBLE || v.getVisibility() == View.INVISIBLE)) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Маскирует телефон: +7 XXX ***-**-XX
     *
     * @param phone телефон для маскировки
     * @return маскированый телефон или null, если телефон не передан.
     */
    public static StringBuffer MaskPhone(String phone) {
        // The phone must have at least 10 characters, or setCharAt throws. Example: "+70123456789"
        // becomes "+7012*****89" and then "+7 012 ***-**-89".
        StringBuffer buffer = null;
        if (phone != null) {
            StringBuilder builder = new StringBuilder(phone);
            builder.setCharAt(5, '*');
            builder.setCharAt(6, '*');
            builder.setCharAt(7, '*');
            builder.setCharAt(8, '*');
            builder.setCharAt(9, '*');

            buffer = new StringBuffer(builder);
            // Each insert shifts the characters after it, so every index already counts the
            // characters inserted before it. Changing the order breaks the mask.
            buffer.insert(2, " ");
            buffer.insert(6, " ");
            buffer.insert(10, "-");
            buffer.insert(13, "-");
        }

        return buffer;
    }

    /**
     * Устанавливает цвет текста в TextView
     *
     * @param view TextView для установки цвета.
     * @param col  Enum цвета.
     */
    public static void SetTextColorView(TextView view, Color col) {
        // Colors without a case here, such as GREY or Default, leave the text color unchanged.
        switch (col) {
            case WHITE:
                view.setTextColor(view.getContext().getResources().getColor(R.color.colorWhite));
                break;
            case PINK:
                view.setTextColor(view.getContext().getResources().getColor(R.color.colorPink));
                break;
            case RED:
                view.setTextColor(view.getContext().getResources().getColor(R.color.colorTRed));
                break;
            case BLACKGRAY:
                view.setTextColor(view.getContext().getResources().getColor(R.color.colorBlackGray));
                break;
            case TURQUOISE:
                view.setTextColor(view.getContext().getResources().getColor(R.color.colorBlackTurquoise));
                break;
        }
    }

    /**
     * Обкрашивает найденные по паттерну участки текста и при необходимости делает их полужирными
     *
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder spannableText(String findString, String mainString, Color
            getColor, Context context, Boolean bold) {
        // findString is treated as a regular expression, so characters like "." or "+" need
        // quoting to match literally.
        Pattern pattern = Pattern.compile(findString);
        Matcher matcher = pattern.matcher(mainString);

        SpannableStringBuilder result = new SpannableStringBuilder(mainString);

        switch(getColor) {
            // With bold false, the text comes back without spans. Colors other than Default and
            // GREY also get no spans.
            case Default:
                while (matcher.find()) {
                    if (bold) {
                        result.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case GREY:
                while (matcher.find()) {
                    result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorGfff)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (bold) {
                        result.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
        }

        return result;
    }

    /**
     * Получает строку в TextView и применяет к ней Типоигрфию Bold "до" и "от" в searchWord
     *
     * @param view       TextView, с которым будет переопределен текст
     * @param searchWord Диапозон от и до которого ставим Typeface.BOLD
     */
    public static void textViewSelectionBold(TextView view, String searchWord) {
        // The search ignores case, and only the first occurrence is made bold.
        int lastIndex = view.getText().toString().toLowerCase().indexOf(searchWord.toLowerCase());
        // искомое слово не найдено - выделять нечего
        if (lastIndex < 0) return;
        // The view text is rebuilt from a plain String, so any spans it had before are dropped.
        Spannable spannable = new SpannableString(view.getText().toString());

        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                lastIndex,
                lastIndex + searchWord.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        view.setText(spannable);
    }

    private static final long FAST = 40;
    private static final long SLOW = 64;

    /**
     * Перечисления скорости прогресс бара: FAST, SLOW, END
     */
    public enum SpeedAnimation {
        FAST, SLOW, END
    }

    /**
     * Запускает или останавливает анимацию прогресс бара по таймеру
     *
     * @param progress ProgressBar, в котором мы устанавливаем
     * @param speed    Перечисления скорости: FAST - быстро, SLOW - медленно, END - конец анимации.
     */
    public static void setProgress(ProgressBar progress, SpeedAnimation speed) {
        final ProgressBar progressBar = progress;
        // Each call creates its own Timer. Starting a new bar or END cancels the running Timer.
        final Timer startProgrammicProgressBar = new Timer();
        showViews(progressBar);
        switch (speed) {
            case FAST:
                period = (int) FAST;
                replaceProgressTimer(startProgrammicProgressBar);
                startProgrammicProgressBar.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (ViewUtils.class) {
                            if (progressTimer != startProgrammicProgressBar) return;
                            // The cycle climbs 10 per tick up to 510, then 1 per tick up to 1000, then
                            // resets to 0 and repeats. period is set to 192 (40 × 4.8).
                            if (speedProgress <= 500) {
                                progressBar.setProgress(speedProgress += 10);
                            } else {
                                period = (int) (FAST * 4.8);
                                if (speedProgress <= 1000) {
                                    progressBar.setProgress(speedProgress++);
                                } else {
                                    speedProgress = 0;
                                }
                            }
                        }
                    }
                }, 0, period);
                break;
            case SLOW:
                replaceProgressTimer(startProgrammicProgressBar);
                startProgrammicProgressBar.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (ViewUtils.class) {
                            if (progressTimer != startProgrammicProgressBar) return;
                            // The bar climbs 1 per tick, one tick every 64 ms, up to 1000, then resets
                            // to 0 and repeats.
                            if (speedProgress <= 1000) {
                                progressBar.setProgress(speedProgress++);
                            } else {
                                speedProgress = 0;
                            }
                        }
                    }
                }, 0, SLOW);
                break;
            case END:
                synchronized (ViewUtils.class) {
                    replaceProgressTimer(null);
                    speedProgress = 0;
                }
                progressBar.setProgress(0);
                startProgrammicProgressBar.cancel();
                hideViews(progressBar);
                break;
        }


    }

    /**
     * Перечисления для установки цвета текста.
     */
    public enum Color {
        WHITE, PINK, PINK_FILLET, WHITE_FILLET, RED, TURQUOISE, BLACKGRAY, DRIVER_TOP, WHITE_TURQUOISE, WHITE_DATE, WHITE_GREY, GREY, Default
    }

    /**
     * Устанавливает видимость Visible или Gone в View
     *
     * @param view View для переключения состояния
     */
    public static void toggleVisibility(View view) {
        // An INVISIBLE view is shown, because it does not count as VISIBLE.
        if (view.getVisibility() == View.VISIBLE)
            hideViews(view);
        else
            showViews(view);
    }

    /**
     * Переводит чекбок в противоположное состояние.
     *
     * @param checkBox CheckBox для смены состояния.
     */
    public static void toggleCheckboxState(CheckBox checkBox) {
        if (checkBox != null) {
            if (checkBox.isChecked())
                checkBox.setChecked(false);
            else
                checkBox.setChecked(true);
        }
    }

    /**
     * Прячет клавиатуру, если она есть.
     *
     * @param ctx  Контекть для доступа к системным частям Android.
     * @param view Вью, с которого нужно спрятать клавиатуру.
     */
    public static void hideKeyboard(Context ctx, View view) {
        if (ctx == null || view == null) return;

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Прячет клавиатуру, если она есть.
     *
     * @param activity Контекть для доступа к системным частям Android.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if(activity == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager == null) return;

        // With no focused view there is no window token to use, so nothing is hidden.
        if(activity.getCurrentFocus() == null) return;

        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Инициализирует и добавляет фрагмент в разментку
     *
     * @param idFragmentLayout ID фрагмента
     * @param manager          FragmentManager для управления транзакцией.
     * @param fragment         Фрагмент для транзакции.
     */
    public static void openNewFragment(int idFragmentLayout, FragmentManager manager, Fragment fragment) {
        // Removal and addition are two separate transactions. commit() is asynchronous, and both
        // run later in the order they were committed.
        Fragment currentFragment = manager.findFragmentById(idFragmentLayout);
        if (currentFragment != null)
            manager.beginTransaction().remove(currentFragment).commit();
        manager.beginTransaction().add(idFragmentLayout, fragment).commit();
    }

    /**
     * Удаляет фрагмент с разметки.
     *
     * @param idFragmentLayout ID удаляемого фрагмента.
     * @param manager          FragmentManager для управления транзакцией.
     */
    public static void removeFragment(int idFragmentLayout, FragmentManager manager) {
        Fragment currentFragment = manager.findFragmentById(idFragmentLayout);
        if (currentFragment != null) {
            manager.beginTransaction().remove(currentFragment).commit();
        }
    }

    /**
     * Перечисления для регулирования поведения кнопки назад и ее логики в зависимости откуда она вызвана.
     */
    public enum layoutBackButton {
        CREATE_ROUTE_FROM_THE_POINT, CREATE_ROUTE_FROM_THE_HOME, CREATE_ROUTE_FROM_THE_SELECT_POINT, BACK_SEARCH_AZS, DEFAULT
    }

    /**
     * Scales by the physical horizontal dpi (xdpi), not the density bucket. Example: xdpi 320 with
     * size 10 gives 20. A null context gives 0.
     */
    public static float floatWithMetrics(@Nullable Context context, float size) {
        if (context == null)
            return 0;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        return size * (metrics.xdpi / 160.0f);
    }

    /**
     * @param context Context, чтобы получить метрики дисплея (android.util.DisplayMetrics).
     *                Метрики содержат частоту экрана, чтобы пересчитать с dp в px.
     * @param dp      пиксели не зависимые от платформы.
     *                Само-собой, будет конвертировано в зависимые.
     * @return int Переданные dp c зависимыми от платформы пикселями.
     * @apiNote Этот метод более не будет использоваться, так как передаваемые пиксели преобразуются только в Int,
     *              а надо по максимуму учитывать погрешность
     */
    @Deprecated(since = "use Int.toDp(Context)")
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: density 3 with dp 3 gives 3 × 3 = 9 px. Fractions are rounded.
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * @param context Context, чтобы получить метрики дисплея (android.util.DisplayMetrics).
     *                Метрики содержат частоту экрана, чтобы пересчитать с dp в px.
     * @param dp      пиксели не зависимые от платформы.
     *                Само-собой, будет конвертировано в зависимые.
     * @return float Переданные dp c зависимыми от платформы пикселями.
     */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Same density scale, with no rounding. Example: density 3 with dp 2.5 gives 7.5.
        return dp * displayMetrics.density;
    }

    /**
     * @param context Context, чтобы получить метрики дисплея (android.util.DisplayMetrics).
     *                Метрики содержат частоту экрана, чтобы пересчитать с px в dp.
     * @param px      пиксели зависимые от платформы.
     *                Само-собой, будет конвертировано в независимые от платформы.
     * @return int Переданные px в независимых от платформы пикселях.
     */
    public static int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Float division, then rounding. Example: density 3 with px 10 gives 10 / 3 = 3.33, so 3.
        return Math.round(px / displayMetrics.density);
    }

    /**
     * @param context Context, чтобы получить метрики дисплея (android.util.DisplayMetrics).
     *                Метрики содержат частоту экрана, чтобы пересчитать с sp в px.
     * @param sp      пиксели не зависимые от платформы.
     *                Само-собой, будет конвертировано в зависимые.
     * @return int Переданные sp c зависимыми от платформы пикселями.
     */
    public static int spToPx(Context context, int sp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font scale. Example: 2.5 with sp 3 gives 7.5, rounded
        // to 8.
        return Math.round(sp * displayMetrics.scaledDensity);
    }

    /**
     * @param context Context, чтобы получить метрики дисплея (android.util.DisplayMetrics).
     *                Метрики содержат частоту экрана, чтобы пересчитать с px в sp.
     * @param px      пиксели зависимые от платформы.
     *                Само-собой, будет конвертировано в независимые.
     * @return int Переданные sp c не зависимыми от платформы пикселями.
     */
    public static int pxToSp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: scaledDensity 2.5 with px 10 gives 4.
        return Math.round(px / displayMetrics.scaledDensity);
    }
}
