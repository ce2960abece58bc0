/*
 * Defines five constant FoodProperties values, each built once when the class loads by chaining an
 * integer and a float onto a new FoodProperties.Builder and then building it; the pancake entries
 * carry larger values than the sap and syrup entries.
 */
package xyz.lordalio.themoneymod.item;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    public static final FoodProperties MAPLE_SAP = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.10f)
            .m_38767_();

    public static final FoodProperties MAPLE_SYRUP = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.20f)
            .m_38767_();

    public static final FoodProperties PLAIN_PANCAKES = new FoodProperties.Builder()
            .m_38760_(4).m_38758_(0.30f)
            .m_38767_();

    public static final FoodProperties SWEET_PANCAKES = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.50f)
            .m_38767_();

    public static final FoodProperties CLASSIC_PANCAKES = new FoodProperties.Builder()
            .m_38760_(5).m_38758_(0.50f)
            .m_38767_();
}
