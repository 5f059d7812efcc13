package ru.evdenia.mobileapp.features.auth_ui.data

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth_ui.item.OnboardingE2eItem

/**
 * Класс с данными для онбординга.
 * @param pageHeader заголовок страницы с пунктами
 * @param pageContent контент страницы в формате пунктов списка
 */
sealed class OnboardingE2EData(
    val pageHeader: String,
    val pageContent: List<OnboardingE2eItem>
){

    /**
     * Страница с буллит-поинтами.
     */
    class BulletPointsPage1 : OnboardingE2EData(
        pageHeader = "Карта «Вездеход»",
        pageContent = listOf(
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_map_point,
                title = "Больше 20 000 АЗС и точек обслуживания"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_return,
                title = "Возмещайте 20% НДС"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_tag,
                title = "Получайте скидку — 2₽ с каждого литра топлива"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_wallet,
                title = "Оплачивайте топливо и сервисы по одному договору с единого счёта"
            )
        )
    )



    /**
     * Страница с буллит-поинтами.
     */
    class BulletPointsPage2 : OnboardingE2EData(
        pageHeader = "Почему это удобно",
        pageContent = listOf(
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_shortcut,
                title = "Оплачивайте топливо и сервисы прямо из приложения"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_services,
                title = "Пользуйтесь полезными сервисами для автопарка без комиссии"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_tune,
                title = "Управляйте лимитами и контролируйте расходы"
            )
        )
    )

    /**
     * Страница с буллит-поинтами.
     */
    class BulletPointsPage3 : OnboardingE2EData(
        pageHeader = "Быстрое заключение договора",
        pageContent = listOf(
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_tablet,
                title = "Заполните данные"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_card_check,
                title = "Пополните счёт"
            ),
            OnboardingE2eItem(
                imageResId = R.drawable.ic_e2e_onboarding_card_plus,
                title = "При заключении договора доступна\n1 виртуальная карта, выпустить карты\n" +
                        "можно за пару минут"
            )
        )
    )

}
