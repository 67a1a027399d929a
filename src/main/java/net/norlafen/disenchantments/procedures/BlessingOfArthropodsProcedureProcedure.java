/*
 * Handles each LivingAttackEvent by passing the attacked entity, its f_19853_ level and the
 * source's m_7639_ entity to execute. If that source is living and its m_21205_ stack carries
 * BLESSING_OF_ARTHROPODS, and the target's m_6336_ is MobType.f_21642_, a task is queued to run
 * two ticks later. The task raises the target's m_21223_ value by 2.5 per level and applies a
 * timed effect. The event itself is never cancelled or altered.
 */
package net.norlafen.disenchantments.procedures;

import javax.annotation.Nullable;

import net.norlafen.disenchantments.DisenchantmentsMod;
import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlessingOfArthropodsProcedureProcedure {
    @SubscribeEvent
    public static void onEntityAttacked(LivingAttackEvent event) {
        // A null m_7639_ result is left to the null check in execute.
        if (event != null && event.getEntity() != null) {
            execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
        }
    }

    /**
     * The private overload never reads event, so calling with or without one behaves the same.
     */
    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        execute(null, world, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
        if (entity != null && sourceentity != null) {
            ItemStack ItemInHand = ItemStack.f_41583_;
            ItemInHand = sourceentity instanceof LivingEntity ? ((LivingEntity)sourceentity).m_21205_() : ItemStack.f_41583_;
            // Any nonzero level passes. The level is read again from the attacker's current stack
            // inside the task, so a stack swapped within the two ticks sets the numbers.
            if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BLESSING_OF_ARTHROPODS.get(), ItemInHand) != 0) {
                if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.m_6336_() == MobType.f_21642_) {
                    // Two ticks after the hit, heal the arthropod and slow it down
                    DisenchantmentsMod.queueServerWork(2, () -> {
                        // The task acts on the captured entity and sourceentity. It returns early
                        // when the target's m_21223_ is under 1, so a target at 0 gets nothing.
                        if (
                            (
                                entity instanceof LivingEntity _livingEntity3
                                    ? _livingEntity3.m_21223_()
                                    : -1.0F
                            ) < 1.0F
                        )
                            return;
                        // Example: a target at 6.0 hit with a level 3 stack is passed 6.0 + 2.5 ×
                        // 3 = 13.5, with no cap in this code. The effect duration's (int) cast
                        // drops fractions, so level 1 gives 20 to just under 30 ticks.
                        if (entity instanceof LivingEntity _livingEntity2)
                            _livingEntity2.m_21153_(
                                (float) (
                                    (entity instanceof LivingEntity _livingEntity1
                                            ? _livingEntity1.m_21223_()
                                            : -1.0F)
                                        + 2.5D
                                        * EnchantmentHelper.m_44843_(
                                            DisenchantmentsModEnchantments.BLESSING_OF_ARTHROPODS.get(),
                                            sourceentity instanceof LivingEntity _livingEntity1 ? _livingEntity1.m_21205_() : ItemStack.f_41583_
                                        )
                                )
                            );
                        // Duration in ticks is 20 times a random value from 1 to 1 + 0.5 × the
                        // Blessing of Arthropods level. Level 2 gives 20 to 40 ticks. The
                        // amplifier is fixed at 4.
                        if (entity instanceof LivingEntity _livingEntity8)
                            _livingEntity8.m_7292_(
                                new MobEffectInstance(
                                    MobEffects.f_19596_,
                                    (int) (
                                        20
                                            * Mth.m_216263_(
                                                RandomSource.m_216327_(),
                                                1.0D,
                                                1.0D
                                                    + 0.5D
                                                    * EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BLESSING_OF_ARTHROPODS.get(),
                                                        sourceentity instanceof LivingEntity _livingEntity7 ? _livingEntity7.m_21205_() : ItemStack.f_41583_
                                                    )
                                            )
                                    ),
                                    4
                                )
                            );
                    });
                }
            }
        }
    }
}
