/*
 * Edits a processor block entity's list of code lines on the client and sends the finished list to
 * the server. The constructor copies the block's lines into a local list. Clicking a row selects
 * it, and the side buttons then edit, delete or reorder the selected line; with no selection, text
 * typed into the edit box is appended as a new line. The shared fields editingIndex, editing and
 * scrollOffset drive both drawing and input, and updateButtonStates must run after either of the
 * first two changes so the buttons match. Nothing reaches the block until Compile sends the whole
 * list.
 */
package com.quasaren.client.gui;

import com.quasaren.network.NetworkHandler;
import com.quasaren.network.packets.PacketSaveCode;
import com.quasaren.tileentity.TileEntityTardimProcessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GuiProcessor extends Screen {
   /**
    * Index into code of the selected line, or -1 when nothing is selected. It is set from
    * hoveredIndex on a click and cleared by Delete, by Save and by clicks on empty panel space.
    */
   private int editingIndex;
   /**
    * List index under the mouse. It is recomputed on every draw, and only while nothing is
    * selected, so a click reads the row hovered in the last frame.
    */
   private int hoveredIndex = -1;
   /**
    * True between the two presses of the Edit button; while it is set, mouse clicks leave the
    * selection unchanged.
    */
   public boolean editing;

   private List<String> code = new ArrayList<>();

   private TileEntityTardimProcessor block;

   /**
    * Zero or negative: how far the visible window is shifted up from the end of the list. The
    * scroll handler keeps it between -(size - 15) and 0 when more than 15 lines exist.
    */
   public int scrollOffset = 0;

   private Button btnCompile;
   private Button btnEdit;
   private Button btnDelete;
   private Button btnMoveUp;
   private Button btnMoveDown;
   private Button btnSaveChanges;

   public GuiProcessor(BlockEntity be) {
      super(Component.m_237113_("Command GUI"));

      this.editingIndex = -1;
      this.block = ((TileEntityTardimProcessor)be);

      // Copies element by element into a new list, so edits made here leave the block's list as it
      // was until Compile sends this one.
      for (int i = 0; i < this.block.getCode().size(); i++) {
         code.add(block.getCode().get(i));
      }
   }

   protected EditBox commandEdit;

   protected void m_7856_()
   {
      this.btnCompile = (Button) m_142416_(Button.m_253074_(Component.m_237113_("Compile"), (button) -> {
         // Sends the whole list together with the block's position through sendServerPacket, then
         // passes null to m_91152_.
         NetworkHandler.sendServerPacket(new PacketSaveCode(code, block.m_58899_()));
         Minecraft.m_91087_().m_91152_(null);
      }).m_252987_(this.f_96543_ / 2 + 132, this.f_96544_ / 2 - 96, 64, 20).m_253136_());

      this.btnEdit = m_142416_(new PlainTextButton(this.f_96543_ / 2 + 132, this.f_96544_ / 2 - 74, 64, 20, Component.m_237113_("Edit"), (button) -> {
         // The first press loads the selected line into the edit box and shows the box. The second
         // press writes the box's text back over the same index, empties the box and hides it
         // again.
         if (!this.editing) { // Not editing - Initiate editing

            this.commandEdit.m_94144_(code.get(editingIndex));
            this.editing = true;
            this.updateButtonStates();

            commandEdit.f_93623_ = true;
            commandEdit.f_93624_ = true;

         } else {
            editing = false;
            code.set(editingIndex, this.commandEdit.m_94155_());
            this.commandEdit.m_94144_("");

            this.updateButtonStates();
            commandEdit.f_93623_ = false;
            commandEdit.f_93624_ = false;
         }
      }, this.f_96547_));

      this.btnDelete = m_142416_(new PlainTextButton(this.f_96543_ / 2 + 132, this.f_96544_ / 2 - 52, 64, 20, Component.m_237113_("Delete"), (button) -> {
         // Later lines shift up by one. The selection is cleared so no stale index points at a
         // different line, and the scroll offset is kept within the shorter list.
         code.remove(editingIndex);
         scrollOffset = Math.max(scrollOffset, Math.min(0, 15 - code.size()));
         editingIndex = -1;
         this.updateButtonStates();
         commandEdit.f_93623_ = true;
         commandEdit.f_93624_ = true;
      }, this.f_96547_));

      this.btnMoveUp = m_142416_(new PlainTextButton(this.f_96543_ / 2 + 132, this.f_96544_ / 2 - 30, 64, 20, Component.m_237113_("Move Up"), (button) -> {

         // At index 0 nothing moves. Otherwise the line swaps with the one above and the selection
         // follows it, so selecting 3 and pressing gives 2.
         if (editingIndex != 0) {
            String prev = code.get(editingIndex - 1);
            String current = code.get(editingIndex);

            code.set(editingIndex - 1, current);
            code.set(editingIndex, prev);

            editingIndex--;
         }

      }, this.f_96547_));

      this.btnMoveDown = m_142416_(new PlainTextButton(this.f_96543_ / 2 + 132, this.f_96544_ / 2 - 8, 64, 20, Component.m_237113_("Move Down"), (button) -> {

         // Mirror of Move Up: the last line stays where it is, and any other line swaps downward
         // with the selection following.
         if (editingIndex != code.size() - 1) {
            String next = code.get(editingIndex + 1);
            String current = code.get(editingIndex);

            code.set(editingIndex + 1, current);
            code.set(editingIndex, next);

            editingIndex++;
         }

      }, this.f_96547_));

      this.btnSaveChanges = m_142416_(new PlainTextButton(this.f_96543_ / 2 + 132, this.f_96544_ / 2 + 14, 64, 20, Component.m_237113_("Save"), (button) -> {
         // Changes already live in code, so this only drops the selection and brings the edit box
         // back for typing new lines; nothing is sent.
         if (editingIndex != -1) {
            editingIndex = -1;
            this.updateButtonStates();
            commandEdit.f_93623_ = true;
            commandEdit.f_93624_ = true;
         }

      }, this.f_96547_));

      // Runs before commandEdit exists, which holds because updateButtonStates touches only the
      // buttons.
      updateButtonStates();

      this.commandEdit = new EditBox(this.f_96547_, this.f_96543_ / 2 - 115, this.f_96544_ / 2 + 78, 228, 20, Component.m_237113_(""));
      this.commandEdit.m_94199_(32500);
      m_7787_(this.commandEdit);
      this.commandEdit.m_94182_(false);
      this.commandEdit.m_94190_(false);
      m_264313_(this.commandEdit);

      super.m_7856_();
   }

   public void updateButtonStates() {
      // With no selection, only btnCompile gets f_93623_ true. A selection flips that. Editing
      // then leaves only btnEdit, relabelled Save Line.
      if (this.editingIndex == -1) {
         btnEdit.f_93623_ = false;
         btnDelete.f_93623_ = false;
         btnMoveDown.f_93623_ = false;
         btnMoveUp.f_93623_ = false;
         btnSaveChanges.f_93623_ = false;
         btnEdit.m_93666_(Component.m_237113_("Edit"));
         btnCompile.f_93623_ = true;
      } else {
         btnEdit.f_93623_ = true;
         btnDelete.f_93623_ = true;
         btnMoveDown.f_93623_ = true;
         btnMoveUp.f_93623_ = true;
         btnEdit.m_93666_(Component.m_237113_("Edit"));
         btnCompile.f_93623_ = false;
         btnSaveChanges.f_93623_ = true;


         if (editing) {
            btnEdit.m_93666_(Component.m_237113_("Save Line"));
            btnDelete.f_93623_ = false;
            btnMoveDown.f_93623_ = false;
            btnMoveUp.f_93623_ = false;
            btnSaveChanges.f_93623_ = false;
         }
      }
   }

   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick)
   {

      hoveredIndex = -1;

      m_7522_(this.commandEdit);
      this.m_280273_(g);

      g.m_280218_(GuiCommandPrompt.BACKGROUND, this.f_96543_ / 2 - 128, this.f_96544_ / 2 - 98, 0, 0, 256, 196);

      int max = 15;
      if (max > code.size()) {
         max = code.size();
      }

      for (int i = 0; i < max; i++) {
         // Rows map to the last max lines shifted by scrollOffset. With 20 lines and offset 0,
         // rows show indices 5 to 19; with offset -5 they show 0 to 14. Labels are the index times
         // ten, so index 3 reads 30.
         int index = (code.size() - max) + i + scrollOffset;

         int x = this.f_96543_ / 2 - 115;
         int y = this.f_96544_ / 2 - 86 + (i * 11);

         g.m_280488_(this.f_96547_, "" + index * 10 + ": " + code.get((code.size() - max) + i + scrollOffset), x, y, -1);

         if (index == editingIndex) {
            g.m_280509_(x - 5, y - 2, x + 235, y + 9, 1426063615);
         }
      }

      if (editingIndex == -1) {
         // Hover tracking runs only when nothing is selected and uses the same row-to-index
         // mapping as drawing. It tests a band 11 pixels tall that starts two pixels above each
         // text row.
         for (int i = 0; i < 15; i++) {

            if (i >= code.size()) {
               break;
            }

            if (mouseY >= this.f_96544_ / 2 - 88 + (i * 11) && mouseY < (this.f_96544_ / 2 - 88 + (i * 11)) + 11) {
               if (mouseX > this.f_96543_ / 2 - 120 && mouseX < this.f_96543_ / 2 + 120) {

                  int x = this.f_96543_ / 2 - 120;
                  int y = this.f_96544_ / 2 - 88 + (i * 11);

                  g.m_280509_(x, y, x + 240, y + 11, 1431699200);

                  hoveredIndex = (code.size() - max) + i + scrollOffset;
               }
            }
         }
      }

      // The edit box sits just below the last shown row. With 15 rows its y is height/2 - 86 + 165
      // = height/2 + 79.
      this.commandEdit.m_253211_(this.f_96544_ / 2 - 86 + (max * 11));
      this.commandEdit.m_88315_(g, mouseX, mouseY, partialTick);

      super.m_88315_(g, mouseX, mouseY, partialTick);
   }

   public boolean m_7043_() {
      return false;
   }

   public boolean m_7933_(int keyCode, int scanCode, int modifiers)
   {
      // When one of these key codes arrives with text typed and no line selected, the text is
      // appended as the new last line. scrollOffset is reset to 0 so that line is on screen.
      if ((keyCode == 257) || (keyCode == 335)) {

         if (commandEdit.m_94155_().length() > 0 && editingIndex == -1) {
            code.add(commandEdit.m_94155_());

            scrollOffset = 0;
            commandEdit.m_94144_("");
         }
      }

      return super.m_7933_(keyCode, scanCode, modifiers);
   }

   public void m_86600_()
   {
      this.commandEdit.m_94120_();
      super.m_86600_();
   }

   public boolean m_6375_(double mouseX, double mouseY, int button)
   {
      // While editing, the selection is frozen. Otherwise a click on a hovered row selects it and
      // hides the edit box. A click elsewhere inside the 256 by 196 panel clears the selection and
      // shows the box again.
      if (!editing) {
         if (hoveredIndex != -1) {
            if (hoveredIndex < code.size()) {
               editingIndex = hoveredIndex;
               updateButtonStates();
               commandEdit.f_93623_ = false;
               commandEdit.f_93624_ = false;
            }

         } else if ((mouseX > this.f_96543_ / 2 - 128) && (mouseX < this.f_96543_ / 2 + 128)) {
            if ((mouseY > this.f_96544_ / 2 - 98) && (mouseY < this.f_96544_ / 2 + 98)) {
               editingIndex = -1;
               updateButtonStates();
               commandEdit.f_93623_ = true;
               commandEdit.f_93624_ = true;
            }
         }
      }

      if (this.commandEdit.m_6375_(mouseX, mouseY, button)) {
         return true;
      }

      return super.m_6375_(mouseX, mouseY, button);
   }

   public void m_6574_(Minecraft minecraft, int width, int height)
   {
      // The typed text is read before m_6575_ and written back after it, so it is kept across that
      // call.
      String chatLine = this.commandEdit.m_94155_();
      m_6575_(minecraft, width, height);
      setChatLine(chatLine);
   }

   private void setChatLine(String line) {
      this.commandEdit.m_94144_(line);
   }

   public boolean m_6050_(double mouseX, double mouseY, double delta)
   {

      // Scrolling only works with more than 15 lines. Positive delta moves the window toward
      // earlier lines, down to -max; negative delta moves it back toward 0. With 18 lines max is
      // 3, so the offset steps 0, -1, -2, -3 and stops.
      if (code.size() > 15) {
         int max = code.size() - 15;

         if (delta > 0) {
            if (scrollOffset - 1 >= -max) {
               scrollOffset--;
            }
         } else if (delta < 0) {
            if (scrollOffset < 0) {
               scrollOffset++;
            }
         }
      }

      return super.m_6050_(mouseX, mouseY, delta);
   }
}
