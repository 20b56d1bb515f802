/*
 * Shows a stack of popups near the right edge of the screen for items the player gains. At the end
 * of each client tick, onClientTick totals the inventory and the f_36096_ stack per item registry
 * id. It compares those totals with the previous tick's and passes each increase to
 * addOrUpdateEntry, which adds it to a visible or queued entry for the same id or creates a new
 * one. The tick then fills free rows from the queue, reassigns rows, advances timers and animation
 * values, and drops expired entries. render reads the same entries each frame, and both paths lock
 * on entries while using either list.
 */
package com.JALMETIX.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PickupPopoutOverlay {

    /**
     * Visible popups, never more than MAX_ON_SCREEN (7), because both promotion and direct adds
     * check the size first; pendingQueue holds the overflow in arrival order.
     */
    private final List<Entry> entries = new ArrayList<>();
    private final List<Entry> pendingQueue = new ArrayList<>();

    /**
     * Per-id totals from the last tick, replaced wholesale at the end of each comparison.
     */
    private Map<String, Integer> previousInventory = new HashMap<>();
    /**
     * While true, the next snapshot only becomes the baseline and raises no popups; it is set
     * again whenever f_91074_ is null.
     */
    private boolean isFirstTick = true;

    private static final float GUI_SCALE = 0.85f;
    private static final int MAX_ON_SCREEN = 7;
    /**
     * An entry is removed once ticks exceeds 100, and ticks 81 to 100 are its slide-out and fade.
     */
    private static final int DISPLAY_TICKS = 100;
    /**
     * Rows start at y 20, 20 apart, so seven rows sit at 20 to 140 in scaled units, and an 18-tall
     * background leaves a 2-unit gap.
     */
    private static final int ROW_HEIGHT = 20;
    private static final int BG_HEIGHT = 18;

    private static class Entry {
        final ItemStack stack;
        int amount;
        int ticks = 0;

        /**
         * Offset added to the popup's x, starting 150 to the right of its resting place and pulled
         * toward 0.
         */
        float animX = 150;
        float prevAnimX = 150;

        float currentY = 0;
        float prevCurrentY = 0;
        float targetY = 0;

        /**
         * Set to 1.35 when a visible entry gains more items, and used to scale the amount text.
         */
        float bumpScale = 1.0f;
        float prevBumpScale = 1.0f;

        Entry(ItemStack stack, int amount) {
            this.stack = stack;
            this.amount = amount;
        }
    }

    // Generate a key for any item stack from its registry id
    private String getStackKey(ItemStack stack) {
        // Keys use the registry id only, so all stacks of one item share a total and a popup;
        // "unknown" covers items the registry has no key for.
        if (stack.m_41619_()) return "";
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return id != null ? id.toString() : "unknown";
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick by ignoring every phase but END.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();

        // Clearing everything here keeps stale totals and popups from carrying over, and the next
        // tick with a player sets a fresh baseline.
        if (mc.f_91074_ == null) {
            isFirstTick = true;
            previousInventory.clear();
            entries.clear();
            pendingQueue.clear();
            return;
        }

        // 1. Snapshot current inventory
        Map<String, Integer> currentInventory = new HashMap<>();

        // Count main inventory
        for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack stack = mc.f_91074_.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                String key = getStackKey(stack);
                currentInventory.put(key, currentInventory.getOrDefault(key, 0) + stack.m_41613_());
            }
        }

        // Count item stack held by cursor
        if (mc.f_91074_.f_36096_ != null) {
            ItemStack carried = mc.f_91074_.f_36096_.m_142621_();
            if (!carried.m_41619_()) {
                String key = getStackKey(carried);
                currentInventory.put(key, currentInventory.getOrDefault(key, 0) + carried.m_41613_());
            }
        }

        // First tick safety
        if (isFirstTick) {
            // Without a baseline, the whole inventory present on joining would count as picked up.
            previousInventory = currentInventory;
            isFirstTick = false;
            return;
        }

        // 2. Compare snapshots to find the difference
        for (Map.Entry<String, Integer> entry : currentInventory.entrySet()) {
            String key = entry.getKey();
            int currentCount = entry.getValue();
            int previousCount = previousInventory.getOrDefault(key, 0);

            // Only increases count, e.g. 10 to 14 gives pickedUp 4. Moving a stack between slots
            // leaves the total unchanged and raises nothing, and a drop is ignored but still
            // recorded, so regaining those items later pops again.
            if (currentCount > previousCount) {
                int pickedUp = currentCount - previousCount;

                // Fetch a fresh stack to render
                ItemStack displayStack = ItemStack.f_41583_;
                // The first slot with a matching key supplies the display stack, and the f_36096_
                // stack is checked only if no slot matches.
                for(int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
                    ItemStack stack = mc.f_91074_.m_150109_().m_8020_(i);
                    if (getStackKey(stack).equals(key)) {
                        displayStack = stack.m_41777_();
                        break;
                    }
                }
                if (displayStack.m_41619_() && mc.f_91074_.f_36096_ != null) {
                    ItemStack carried = mc.f_91074_.f_36096_.m_142621_();
                    if (getStackKey(carried).equals(key)) {
                        displayStack = carried.m_41777_();
                    }
                }

                // If neither source yields a stack, the increase shows no popup.
                if (!displayStack.m_41619_()) {
                    addOrUpdateEntry(displayStack, pickedUp);
                }
            }
        }

        // Finalize snapshot
        previousInventory = currentInventory;

        // 3. Animation/Logic Loop
        synchronized (entries) {
            // Promote pending items to fill open slots
            while(entries.size() < MAX_ON_SCREEN && !pendingQueue.isEmpty()) {
                // Queued entries come out in arrival order and start at y 180, below the seventh
                // row at 140, so they rise into place.
                Entry nextInQueue = pendingQueue.remove(0);
                nextInQueue.currentY = 180.0f; // Start below the list
                entries.add(nextInQueue);
            }

            // Re-assign structural rows based on current visibility queue
            int baseY = 20;
            // Rows are recomputed every tick, so when an entry leaves, the ones after it move up
            // one row.
            for (Entry en : entries) {
                en.targetY = baseY;
                baseY += ROW_HEIGHT;
            }

            Iterator<Entry> it = entries.iterator();
            while (it.hasNext()) {
                Entry en = it.next();
                // Previous values are saved before updating so render can blend between the two
                // ticks.
                en.prevAnimX = en.animX;
                en.prevCurrentY = en.currentY;
                en.prevBumpScale = en.bumpScale;
                en.ticks++;

                if (en.ticks > DISPLAY_TICKS) {
                    it.remove();
                    continue;
                }

                // Accelerating slide-out for exits
                if (en.ticks > DISPLAY_TICKS - 20) {
                    // Progress grows from 0.05 at tick 81 to 1.0 at tick 100, adding 0.75 then up
                    // to 15 per tick, which totals 157.5 units of rightward travel.
                    float exitProgress = (en.ticks - (DISPLAY_TICKS - 20)) / 20.0f;
                    en.animX += 15.0f * exitProgress;
                } else {
                    if (en.animX > 0.1f) {
                        en.animX = Mth.m_14179_(0.25f, en.animX, 0.0f);
                    } else {
                        en.animX = 0;
                    }
                }

                // Lerp current Y to targetY for smooth rising
                if (en.prevCurrentY == 0) {
                    en.currentY = en.targetY + 15; // Spawn slightly lower for drop animation
                    en.prevCurrentY = en.currentY;
                }
                en.currentY = Mth.m_14179_(0.25f, en.currentY, en.targetY);

                // Number pop scale recovery
                if (en.bumpScale > 1.0f) {
                    en.bumpScale = Mth.m_14179_(0.35f, en.bumpScale, 1.0f);
                }
            }
        }
    }

    private void addOrUpdateEntry(ItemStack stack, int amount) {
        synchronized (entries) {
            String newKey = getStackKey(stack);

            // 1. Try to update an item ALREADY ON SCREEN
            for (Entry en : entries) {
                if (getStackKey(en.stack).equals(newKey)) {
                    en.amount += amount;
                    en.ticks = 0;
                    en.bumpScale = 1.35f; // Trigger number pop

                    // If it's currently sliding out, snap it back in to update
                    if (en.animX > 0 && en.animX < 150) {
                        en.animX = 0;
                    }
                    return;
                }
            }

            // 2. Try to update an item ALREADY IN QUEUE
            for (Entry en : pendingQueue) {
                // Queued entries only grow their count, with no pop, because they are not shown
                // yet.
                if (getStackKey(en.stack).equals(newKey)) {
                    en.amount += amount;
                    return;
                }
            }

            // 3. Brand new item
            Entry newEntry = new Entry(stack, amount);
            if (entries.size() < MAX_ON_SCREEN) {
                // Start slightly below its row
                newEntry.currentY = 20 + entries.size() * ROW_HEIGHT + 15;
                entries.add(newEntry);
            } else {
                // Push to queue
                pendingQueue.add(newEntry);
            }
        }
    }

    @SubscribeEvent
    public void render(RenderGuiEvent.Post e) {
        GuiGraphics gfx = e.getGuiGraphics();
        Minecraft mc = Minecraft.m_91087_();
        int sw = mc.m_91268_().m_85445_();
        float partialTick = e.getPartialTick();

        synchronized (entries) {
            if (entries.isEmpty()) return;

            PoseStack poseStack = gfx.m_280168_();
            poseStack.m_85836_();
            poseStack.m_85841_(GUI_SCALE, GUI_SCALE, 1.0f);
            // Dividing by the scale keeps the right edge at the screen edge: a width of 400 gives
            // 470, and 470 × 0.85 ≈ 400.
            int scaledSw = (int)(sw / GUI_SCALE);

            for (Entry en : entries) {
                // Interpolate between ticks for smooth movement
                float smoothX = Mth.m_14179_(partialTick, en.prevAnimX, en.animX);
                float smoothY = Mth.m_14179_(partialTick, en.prevCurrentY, en.currentY);
                float smoothBump = Mth.m_14179_(partialTick, en.prevBumpScale, en.bumpScale);

                String itemName = en.stack.m_41786_().getString();
                String amountTxt = " x" + en.amount;
                // The extra 30 covers 24 units before the name for the colour bar and icon, plus
                // padding.
                int width = mc.f_91062_.m_92895_(itemName + amountTxt) + 30;

                float x = scaledSw - width - 5 + smoothX;
                int alpha = 255;

                // Fade example: tick 90 gives (10/20) → alpha 127, and tick 100 gives 0, the only
                // tick that falls under the skip threshold of 5.
                if (en.ticks > (DISPLAY_TICKS - 20)) {
                    alpha = (int)(255 * (1.0f - ((en.ticks - (DISPLAY_TICKS - 20)) / 20.0f)));
                    alpha = Math.max(0, alpha);
                }

                if (alpha < 5) continue;

                // Base popout shadow/box
                int bgAlpha = (int)(200 * (alpha / 255.0f));
                // Packs the scaled alpha into the top byte, e.g. 127 → 99, over a fixed dark grey.
                int bgColor = (bgAlpha << 24) | 0x181818;
                gfx.m_280509_((int)x, (int)smoothY, (int)(x + width), (int)(smoothY + BG_HEIGHT), bgColor);

                // Dynamic Rarity line & Text Color
                ChatFormatting rarityFormat = en.stack.m_41791_().f_43022_;
                Integer rarityColorObj = rarityFormat.m_126665_(); // Gets the base hex color
                // Falls back to white when the formatting has no colour value.
                int baseColor = rarityColorObj != null ? rarityColorObj : 0xFFFFFF;

                int rarityColor = (baseColor & 0xFFFFFF) | (alpha << 24);
                gfx.m_280509_((int)x, (int)smoothY, (int)x + 2, (int)(smoothY + BG_HEIGHT), rarityColor);

                // The icon stops at tick 98 (alpha 25), while the text keeps drawing through tick
                // 99.
                if (alpha > 30) {
                    gfx.m_280480_(en.stack, (int)x + 4, (int)smoothY + 1);
                }

                int textColor = (alpha << 24) | 0xFFFFFF;
                int nameWidth = mc.f_91062_.m_92895_(itemName);
                gfx.m_280488_(mc.f_91062_, itemName, (int)x + 24, (int)smoothY + 5, textColor);

                poseStack.m_85836_();
                // The amount follows the name directly, using the name's measured width, and
                // shares the bar's rarity colour.
                float amountX = x + 24 + nameWidth;
                float amountY = smoothY + 5;

                // Number pop scaling logic
                poseStack.m_252880_(amountX, amountY + 4, 0);
                poseStack.m_85841_(smoothBump, smoothBump, 1.0f);
                poseStack.m_252880_(-amountX, -(amountY + 4), 0);

                gfx.m_280488_(mc.f_91062_, amountTxt, (int)amountX, (int)amountY, rarityColor);
                poseStack.m_85849_();
            }
            poseStack.m_85849_();
        }
    }
}
