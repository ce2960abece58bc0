/*
 * Registers the FINANCIER entity type through a DeferredRegister under "themoneymod". The type is
 * built from FinancierEntity's constructor in the CREATURE category, with 0.8 and 0.6 passed to
 * m_20699_ and the id string "themoneymod:financier" passed to m_20712_. register attaches the
 * DeferredRegister to the given event bus, so the supplier runs at registration time.
 */
package xyz.lordalio.themoneymod.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.lordalio.themoneymod.entity.custom.FinancierEntity;

public class ModEntityTypes {
	
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITIES, "themoneymod");
	
	public static final RegistryObject<EntityType<FinancierEntity>> FINANCIER =
			ENTITY_TYPES.register("financier", () -> EntityType.Builder.m_20704_(FinancierEntity::new, MobCategory.CREATURE)
					.m_20699_(0.8f, 0.6f).m_20712_(new ResourceLocation("themoneymod", "financier").toString()));

	  public static void register(IEventBus eventBus) {
	        ENTITY_TYPES.register(eventBus);
	    }
	
}
