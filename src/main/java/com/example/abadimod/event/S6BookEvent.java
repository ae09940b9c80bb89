/*
 * Gives each server player a prepared book the first time they arrive in the ART_MINERS_S6_LEVEL
 * dimension, and plays a sound at their position. A boolean in the player's persistent data
 * records the gift, so later arrivals give nothing. createS6LoreBook builds the book on its own
 * and can be called apart from the event. It writes the title, author, resolved flag and five
 * pages into the stack's tag.
 */
package com.example.abadimod.event;

import com.example.abadimod.registry.ModDimensions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber(modid = "abadimod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class S6BookEvent {

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only ServerPlayer instances are handled; any other entity in the event is ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Check if player just entered ArtMiners S6
        if (event.getTo().equals(ModDimensions.ART_MINERS_S6_LEVEL)) {
            // Give the book only once per player
            if (!player.getPersistentData().m_128471_("hasReceivedS6Book")) {
                // The flag is written only after the item is handed over, so the book is given
                // before the player is marked as having it.
                ItemStack book = createS6LoreBook();
                
                // Give item
                ItemHandlerHelper.giveItemToPlayer(player, book);
                
                // Play a sound
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11714_, SoundSource.PLAYERS, 1.0F, 1.0F);
                
                player.getPersistentData().m_128379_("hasReceivedS6Book", true);
            }
        }
    }

    public static ItemStack createS6LoreBook() {
        ItemStack book = new ItemStack(Items.f_42615_);
        // m_41784_ supplies the stack's tag that the book fields are written into.
        CompoundTag nbt = book.m_41784_();

        // The keys "title", "author", "resolved" and "pages" follow the tag layout Minecraft reads
        // for written books.
        nbt.m_128359_("title", "ArtMiners Diaries");
        nbt.m_128359_("author", "Speed");
        nbt.m_128379_("resolved", true);

        ListTag pages = new ListTag();
        // Each page is a literal text component serialized to a JSON string, with English text
        // followed by Arabic after a blank line. Pages are shown in the order they are added.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Why did you come back, 3BaaDi? When the server died, your greed stayed behind. You traded our trust for glass... and diamonds.\n\nليش رجعت يا عبادي؟ طمعك بقى هنا. بعت ثقتنا عشان قزاز."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("1. The first piece is locked where your obsession began. The shop where glass shattered our friendship. Take your profit... if you dare.\n\nالقطعة الأولى في محل القزاز. خذ أرباحك لو تتجرأ."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("2. The second piece lies where you thought you were safe. A humble house of dirt. But you can't sleep now. The viewers are watching.\n\nالقطعة الثانية في بيت الديرت. المتابعين يراقبونك."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("3. The final piece is me. I am waiting in the fog. Don't turn away. Face what you created.\n\nالقطعة الأخيرة هي أنا. أنتظرك في الضباب. واجهني."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Bring the 3 corrupted hard drives to the Old Computer. End the broadcast.\n\nاجمع الهاردسكات الثلاثة ووديها للكمبيوتر. أنهي البث."))));
        
        nbt.m_128365_("pages", pages);
        return book;
    }
}
