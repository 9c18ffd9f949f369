/*
 * Draws a box of six textured square faces around the viewer as a client sky handler. The render
 * method changes render state, rotates a static pose stack by the two camera angles, and then, for
 * each face, adds one extra rotation, submits one quad and closes that step, before undoing the
 * state changes.
 */
package com.quasaren.client.dimension.sky;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.client.ISkyRenderHandler;

import org.lwjgl.opengl.GL11;

public class SkyRenderer implements ISkyRenderHandler
{
	/**
	 * One shared instance serves every call, since the class holds no instance fields.
	 */
	public static SkyRenderer INSTANCE = new SkyRenderer();
	
	/**
	 * Static, so the same stack object is reused every frame; the m_85836_ and m_85849_ calls in
	 * render are paired.
	 */
	public static PoseStack PoseStackIn = new PoseStack();
	
	public static ResourceLocation texA = new ResourceLocation("tardim", "textures/sky/stars.png");
	
	@Override
	public void render(int ticks, float partialTicks, PoseStack matrixStack, ClientLevel world, Minecraft mc)
	{
		// Alpha testing stays off for the whole draw and is switched back on at the end.
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		
        RenderSystem.m_69453_();
        // It is set to false here and back to true after the loop, around all six faces.
        RenderSystem.m_69458_(false);
        mc.f_90987_.m_174784_(texA);
        
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        
        Camera renderInfo = Minecraft.m_91087_().f_91063_.m_109153_();

        Vec2 angle = new Vec2(renderInfo.m_90589_(), renderInfo.m_90590_());
		
        PoseStackIn.m_85836_();

	    // The camera's two values are the x and y angles in degrees, with zero for z.
	    PoseStackIn.m_85845_(new Quaternion(angle.f_82470_,angle.f_82471_,0,true));

	    // Draw the six faces of the sky cube around the camera
	    for (int i=0;i<6;i++)
	    {
	    	PoseStackIn.m_85836_();
		    
		    // Face 0 keeps the base orientation, faces 1 to 3 turn about one axis and faces 4 and
		    // 5 about another, so one quad yields six sides.
		    if (i == 1) PoseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(90));
		    if (i == 2) PoseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90));
		    if (i == 3) PoseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180));
		    if (i == 4) PoseStackIn.m_85845_(Vector3f.f_122227_.m_122240_(90));
		    if (i == 5) PoseStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-90));
		    
		    
		    Matrix4f matrix4f = PoseStackIn.m_85850_().m_85861_();

	        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
	        // The quad lies in the plane y = -100, with x and z from -100 to 100. Texture
	        // coordinates run from 0 to 2 on both axes, and every vertex is opaque white.
	        bufferbuilder.m_85982_(matrix4f, -100.0F, -100.0F, -100.0F).m_7421_(0.0F + 0, 0.0F + 0).m_6122_(255, 255, 255, 255).m_5752_();
	        bufferbuilder.m_85982_(matrix4f, -100.0F, -100.0F, 100.0F).m_7421_(0.0F + 0, 2.0F + 0).m_6122_(255, 255, 255, 255).m_5752_();
	        bufferbuilder.m_85982_(matrix4f, 100.0F, -100.0F, 100.0F).m_7421_(2.0F + 0, 2.0F + 0).m_6122_(255, 255, 255, 255).m_5752_();
	        bufferbuilder.m_85982_(matrix4f, 100.0F, -100.0F, -100.0F).m_7421_(2.0F + 0, 0.0F + 0).m_6122_(255, 255, 255, 255).m_5752_();
            
	        tesselator.m_85914_();
		    
		    // This matches the m_85836_ at the top of the iteration, so each face's rotation is
		    // applied on its own.
		    PoseStackIn.m_85849_();
			
		    
	    }
	    PoseStackIn.m_85849_();
	    

        RenderSystem.m_69458_(true);
        RenderSystem.m_69493_();
        RenderSystem.m_69461_();
 
        GL11.glEnable(GL11.GL_ALPHA_TEST);
	}

}
