/*
 * Defines a box-built model for ChocoboEntity and poses it each frame from the entity's state.
 * getLayerDefinition builds a named tree of parts: root, then body, then neck, head, beak, crest,
 * tail, wings and legs with feet. Each named part may carry rotated "_r1" children that hold extra
 * boxes. The constructor looks up the named parts by those same strings, and m_6973_ changes only
 * those fields. m_6973_ picks one of three poses: wings with flight, wings on the ground, or plain
 * walking. Only the walking pose swings the legs.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.entity.ChocoboEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The bound on T is what lets m_6973_ call isAirborne, getWingAnimationSpeed,
 * getWingAnimationStrength and m_6688_ on the entity with no cast.
 */
public class ChocoboModel<T extends ChocoboEntity> extends HierarchicalModel<T> {

    /**
     * Holds the part named "root" inside the tree passed to the constructor, not the tree itself.
     * m_142109_ returns it, and m_6973_ reaches its parts through it.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart beak;
    private final ModelPart crest;
    private final ModelPart tail;
    /**
     * wing_left, leg_left and foot_left use x offsets below zero in the layer, and the right side
     * uses the matching positive ones. Most angles also change sign between the two sides, so
     * edits to one side usually need mirroring on the other.
     */
    private final ModelPart wing_left;
    private final ModelPart wing_right;
    private final ModelPart leg_left;
    private final ModelPart foot_left;
    private final ModelPart leg_right;
    private final ModelPart foot_right;

    /**
     * Every string here must match a name used in getLayerDefinition, and each lookup starts from
     * the same parent used there. For example, foot_left is looked up under leg_left, not under
     * body, because the layer adds it under leg_left.
     */
    public ChocoboModel(ModelPart root) {
        // Every other lookup starts from this field, so it has to be assigned first.
        this.root = root.m_171324_("root");
        this.body = this.root.m_171324_("body");
        this.neck = body.m_171324_("neck");
        this.head = neck.m_171324_("head");
        this.beak = head.m_171324_("beak");
        this.crest = head.m_171324_("crest");
        this.tail = body.m_171324_("tail");
        this.wing_left = body.m_171324_("wing_left");
        this.wing_right = body.m_171324_("wing_right");
        this.leg_left = body.m_171324_("leg_left");
        // leg_left is assigned on the line above, so that line must stay before this one. The same
        // holds for foot_right and leg_right below.
        this.foot_left = leg_left.m_171324_("foot_left");
        this.leg_right = body.m_171324_("leg_right");
        this.foot_right = leg_right.m_171324_("foot_right");
    }

    /**
     * Builds the whole part tree and returns it together with the sizes 128 and 128. Each part
     * gets a name, its own chained boxes and a pose. Parts named with "_r1" are never fetched in
     * the constructor, so m_6973_ has no handle on them.
     */
    public static LayerDefinition getLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // root has no boxes of its own. Its 24 on the second axis, plus body's -16 below, puts
        // body's origin at 8 on that axis.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Each box here is preceded by an m_171514_ pair. All such pairs in this method lie
        // between 0 and 108, inside the 128 by 128 given at the end.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-5.0F, -3.0F, -4.0F, 10.0F, 9.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 21).m_171488_(-4.0F, 5.0F, -1.0F, 8.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(78, 74).m_171488_(-4.0F, -1.0F, -5.0F, 8.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(90, 45).m_171488_(-3.0F, 0.0F, -6.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(106, 50).m_171488_(-2.0F, 1.0F, -7.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 108).m_171488_(-1.0F, 0.0F, -7.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(108, 39).m_171488_(-1.0F, 3.0F, -7.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -16.0F, 0.0F));

        // This part and the next carry the same first angle, 0.7854, but they are placed at x 0
        // and x 4. Their boxes also sit at different x ranges, so they do not overlap.
        body.m_171599_("body_cube_10_r1", CubeListBuilder.m_171558_()
                .m_171514_(108, 36).m_171488_(-3.0F, 6.0F, -7.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(106, 57).m_171488_(-1.0F, 6.0F, -7.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -9.0F, -5.0F, 0.7854F, 0.0F, 0.0F));

        body.m_171599_("body_cube_8_r1", CubeListBuilder.m_171558_()
                .m_171514_(106, 54).m_171488_(-5.0F, 6.0F, -7.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 108).m_171488_(-7.0F, 6.0F, -7.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.0F, -5.0F, -5.0F, 0.7854F, 0.0F, 0.0F));

        // This part and body_cube_5_r1 both hold a box at z 5, tilted by 0.3491 and 0.1745. Their
        // pose offsets differ by one unit on both the second and third axes.
        body.m_171599_("body_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(98, 76).m_171488_(-3.0F, 1.0F, 5.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 1.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

        body.m_171599_("body_cube_5_r1", CubeListBuilder.m_171558_()
                .m_171514_(46, 100).m_171488_(-3.0F, 1.0F, 5.0F, 6.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.1745F, 0.0F, 0.0F));

        // The neck is added under body, and its pose is relative to body. The head below is added
        // under the neck, so any pose change on the neck also shifts the head, beak and crest.
        PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(16, 93).m_171488_(-2.0F, -3.9408F, -2.0629F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 83).m_171488_(-2.0F, -6.9408F, -3.0629F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -3.0F, -3.0F, 0.0611F, 0.0F, 0.0F));

        // The head's pose y of -5.9408 equals the first y of the neck's upper box. That places the
        // head at the top edge of that box.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171488_(-3.0F, -3.9738F, -5.0003F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 92).m_171488_(-3.0F, -2.9738F, 1.9997F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 97).m_171488_(-3.0F, -1.9738F, 2.9997F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(18, 66).m_171488_(-3.0F, -1.9738F, -3.0003F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(18, 70).m_171488_(2.0F, -1.9738F, -3.0003F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -5.9408F, -1.0629F, 0.0262F, 0.0F, 0.0F));

        // This part and head_cube_6_r1 are a mirrored pair. Their x offsets are -1 and 1, and
        // their second angles are -0.1309 and 0.1309.
        head.m_171599_("head_cube_7_r1", CubeListBuilder.m_171558_()
                .m_171514_(82, 62).m_171488_(-3.0F, -4.0F, -6.0F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0262F, 1.9997F, 0.0F, -0.1309F, 0.0F));

        head.m_171599_("head_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 77).m_171488_(2.0F, -4.0F, -6.0F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0262F, 1.9997F, 0.0F, 0.1309F, 0.0F));

        // The beak sits at z -5.0003, the front face of the head's main box, which starts at that
        // z.
        PartDefinition beak = head.m_171599_("beak", CubeListBuilder.m_171558_()
                .m_171514_(106, 11).m_171488_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0262F, -5.0003F));

        beak.m_171599_("beak_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(106, 45).m_171488_(-1.0F, 0.0F, -4.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

        // The crest's own box spans 8 units along the third axis, tilted by 0.3142. Its nine
        // children add the side and center pieces.
        PartDefinition crest = head.m_171599_("crest", CubeListBuilder.m_171558_()
                .m_171514_(22, 64).m_171488_(-1.0F, -3.0F, 0.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -1.9738F, -1.0003F, 0.3142F, 0.0F, 0.0F));

        // The right crest pieces at x 3, 1, 3 and 2 are matched by left pieces at x -3, -1, -3 and
        // -2. The left pieces use the same first angles and negated second angles.
        crest.m_171599_("crest_right_cube_4_r1", CubeListBuilder.m_171558_()
                .m_171514_(94, 101).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, 4.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

        crest.m_171599_("crest_right_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(98, 68).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

        crest.m_171599_("crest_right_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(88, 9).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, 2.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

        crest.m_171599_("crest_right_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(88, 0).m_171488_(-1.0F, -3.0F, 0.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, -0.0873F, 0.0873F, 0.0F));

        // The left pieces start their narrow boxes at x 0 rather than -1. The right pieces use -1,
        // which keeps each pair mirrored around its own pose origin.
        crest.m_171599_("crest_left_cube_4_r1", CubeListBuilder.m_171558_()
                .m_171514_(16, 103).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 4.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

        crest.m_171599_("crest_left_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(30, 100).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 2.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

        crest.m_171599_("crest_left_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(88, 51).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 2.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

        crest.m_171599_("crest_left_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(52, 83).m_171488_(-1.0F, -3.0F, 0.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, 0.0F, -0.0873F, -0.0873F, 0.0F));

        // The only crest piece with a negative first angle and no second angle. Its pose y of 5
        // offsets its box, which starts at y -4.
        crest.m_171599_("crest_center_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(76, 36).m_171488_(-1.0F, -4.0F, 1.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 5.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // The tail's own list has no boxes, so all of its shape comes from its five children.
        // m_6973_ sets the tail field's f_104203_ every frame, which replaces the 0.3142 given
        // here.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, -1.0F, 8.0F, 0.3142F, 0.0F, 0.0F));

        // The tail pieces come in left and right pairs at x ±3 and ±2. Within each pair the second
        // and third angles are negated, and the center piece sits at x 0.
        tail.m_171599_("tail_right_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(78, 82).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0F, 0.2618F, 0.1745F));

        tail.m_171599_("tail_right_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(44, 63).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.0873F, 0.0873F));

        tail.m_171599_("tail_center_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 42).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        tail.m_171599_("tail_left_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(16, 83).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, 1.0F, 0.0F, 0.0F, -0.2618F, -0.1745F));

        tail.m_171599_("tail_left_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(56, 20).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0F, -0.0873F, -0.0873F));

        // The wing parts, like the tail and legs, have no boxes of their own. Their f_104205_ is
        // assigned outright in m_6973_ every frame, which replaces the 0.1396 and -0.1396 set in
        // these poses.
        PartDefinition wing_left = body.m_171599_("wing_left", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-6.0F, -1.0F, -1.0F, 0.0F, 0.0F, 0.1396F));

        // Cubes 14 and 13 share the same box and differ only in pose y (2.8414 against 0.8414) and
        // first angle (-0.1309 against -0.0436). The first angle shrinks down the stack of layers
        // to 0 at cube 5.
        wing_left.m_171599_("wing_left_cube_14_r1", CubeListBuilder.m_171558_()
                .m_171514_(76, 27).m_171488_(-2.2577F, -1.0F, -3.9014F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.7314F, 2.8414F, 4.0F, -0.1309F, -0.2618F, 0.0F));

        wing_left.m_171599_("wing_left_cube_13_r1", CubeListBuilder.m_171558_()
                .m_171514_(58, 74).m_171488_(-2.2577F, -1.0F, -3.9014F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.7314F, 0.8414F, 4.0F, -0.0436F, -0.2618F, 0.0F));

        wing_left.m_171599_("wing_left_cube_12_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 56).m_171488_(-1.2577F, -1.0F, -1.9014F, 2.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 3.8414F, 3.0F, -0.2182F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_11_r1", CubeListBuilder.m_171558_()
                .m_171514_(52, 32).m_171488_(-2.2577F, -1.0F, -1.9014F, 3.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 2.8414F, 2.0F, -0.1309F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_10_r1", CubeListBuilder.m_171558_()
                .m_171514_(38, 74).m_171488_(-2.2577F, -1.0F, -0.9014F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 2.8414F, 5.0F, -0.1309F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_9_r1", CubeListBuilder.m_171558_()
                .m_171514_(30, 21).m_171488_(-2.2577F, -1.0F, -1.9014F, 3.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 1.8414F, 2.0F, -0.0873F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_8_r1", CubeListBuilder.m_171558_()
                .m_171514_(46, 53).m_171488_(-2.2577F, -1.0F, -0.9014F, 2.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 1.8414F, 5.0F, -0.0873F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_7_r1", CubeListBuilder.m_171558_()
                .m_171514_(44, 0).m_171488_(-2.2577F, -1.0F, -1.9014F, 3.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 0.8414F, 2.0F, -0.0436F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(68, 53).m_171488_(-2.2577F, -1.0F, -0.9014F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, 0.8414F, 5.0F, -0.0436F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_5_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 98).m_171488_(-2.2577F, -1.0F, -1.9014F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, -0.1586F, 2.0F, 0.0F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_4_r1", CubeListBuilder.m_171558_()
                .m_171514_(62, 100).m_171488_(-2.2577F, -1.0F, -0.9014F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7314F, -0.1586F, 5.0F, 0.0F, -0.2182F, 0.0F));

        wing_left.m_171599_("wing_left_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(96, 82).m_171488_(-2.2577F, -1.0F, -0.9014F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.2686F, -0.1586F, 0.0F, 0.0F, -0.2182F, 0.0F));

        // The box starts at x -12.251 but its pose starts at x 10.262, so the two nearly cancel
        // and the box ends up close to the wing's origin.
        wing_left.m_171599_("wing_left_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(90, 36).m_171488_(-12.251F, 3.0F, 2.0986F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.262F, -1.1586F, -1.0F, -0.2618F, -0.0873F, 0.0F));

        wing_left.m_171599_("wing_left_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(64, 63).m_171488_(-4.2577F, -1.0F, -0.9014F, 3.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.2686F, -0.1586F, 0.0F, 0.0F, -0.0873F, 0.0F));

        // The right wing's children use different box origins and pose offsets from the left ones
        // rather than exact negatives. So a change to one side has to be worked out by hand, not
        // copied with flipped signs.
        PartDefinition wing_right = body.m_171599_("wing_right", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(6.0F, -1.0F, -1.0F, 0.0F, 0.0F, -0.1396F));

        // Here the second angle is 0.2618, where the left wing's cube 14 uses -0.2618. Cubes 12 to
        // 3 on this side use 0.1745 where the left wing uses -0.2182.
        wing_right.m_171599_("wing_right_cube_14_r1", CubeListBuilder.m_171558_()
                .m_171514_(69, 91).m_171488_(0.0F, -3.0F, -2.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7314F, 4.8414F, 2.0F, -0.1309F, 0.2618F, 0.0F));

        wing_right.m_171599_("wing_right_cube_13_r1", CubeListBuilder.m_171558_()
                .m_171514_(76, 18).m_171488_(0.0F, -3.0F, -2.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7314F, 2.8414F, 2.0F, -0.0436F, 0.2618F, 0.0F));

        wing_right.m_171599_("wing_right_cube_12_r1", CubeListBuilder.m_171558_()
                .m_171514_(22, 43).m_171488_(0.0F, -3.0F, 0.0F, 2.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 5.8414F, 0.0F, -0.2182F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_11_r1", CubeListBuilder.m_171558_()
                .m_171514_(46, 43).m_171488_(0.0F, -3.0F, 1.0F, 3.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 4.8414F, -1.0F, -0.1309F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_10_r1", CubeListBuilder.m_171558_()
                .m_171514_(18, 74).m_171488_(1.0F, -3.0F, 2.0F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 4.8414F, 2.0F, -0.1309F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_9_r1", CubeListBuilder.m_171558_()
                .m_171514_(26, 32).m_171488_(0.0F, -3.0F, 1.0F, 3.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 3.8414F, -1.0F, -0.0873F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_8_r1", CubeListBuilder.m_171558_()
                .m_171514_(22, 54).m_171488_(1.0F, -3.0F, 2.0F, 2.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 3.8414F, 2.0F, -0.0873F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_7_r1", CubeListBuilder.m_171558_()
                .m_171514_(44, 10).m_171488_(0.0F, -3.0F, 1.0F, 3.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 2.8414F, -1.0F, -0.0436F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(70, 42).m_171488_(1.0F, -3.0F, 2.0F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 2.8414F, 2.0F, -0.0436F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_5_r1", CubeListBuilder.m_171558_()
                .m_171514_(98, 60).m_171488_(2.0F, -3.0F, 1.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 1.8414F, -1.0F, 0.0F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_4_r1", CubeListBuilder.m_171558_()
                .m_171514_(78, 101).m_171488_(1.0F, -3.0F, 2.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.2686F, 1.8414F, 2.0F, 0.0F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(96, 26).m_171488_(2.0F, -3.0F, 2.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.2686F, 1.8414F, -3.0F, 0.0F, 0.1745F, 0.0F));

        wing_right.m_171599_("wing_right_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(96, 18).m_171488_(1.0F, 0.0F, 2.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.2686F, 1.8414F, -2.0F, -0.3054F, 0.0873F, 0.0F));

        wing_right.m_171599_("wing_right_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 66).m_171488_(0.0F, -3.0F, 2.0F, 3.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.2686F, 1.8414F, -3.0F, 0.0F, 0.0873F, 0.0F));

        // leg_left sits at (-3, 7, 4) from body. Its first child's pose (3, -7, -4) is the exact
        // negative, which puts that child's origin back at body's origin.
        PartDefinition leg_left = body.m_171599_("leg_left", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-3.0F, 7.0F, 4.0F));

        // The tilt of 0.1309 is applied around that moved origin, not around the leg's own origin.
        leg_left.m_171599_("leg_left_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(34, 92).m_171488_(1.0F, 6.0F, 0.0F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0F, -7.0F, -4.0F, 0.1309F, 0.0F, 0.0F));

        leg_left.m_171599_("leg_left_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 106).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 2.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

        // The foot's pose puts it 7 units further along the second axis from the leg's origin. Its
        // own three boxes and three children form the toes and heel.
        PartDefinition foot_left = leg_left.m_171599_("foot_left", CubeListBuilder.m_171558_()
                .m_171514_(68, 0).m_171488_(-1.0F, 0.0F, -5.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 107).m_171488_(0.0F, 1.0F, -7.0F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 108).m_171488_(1.0F, 0.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 7.0F, -3.0F));

        foot_left.m_171599_("foot_left_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(88, 92).m_171488_(-1.0F, 0.0F, 0.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, -5.0F, 0.0F, 0.1309F, 0.0F));

        foot_left.m_171599_("foot_left_cube_5_r1", CubeListBuilder.m_171558_()
                .m_171514_(66, 107).m_171488_(0.0F, 1.0F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, 5.0F, 0.0F, 0.0873F, 0.0F));

        foot_left.m_171599_("foot_left_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(70, 83).m_171488_(-1.0F, 1.0F, -5.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, -2.0F, 0.0F, -0.0436F, 0.0F));

        // A mirror of leg_left at x 3, with a child pose of (-3, -7, -4) that cancels it the same
        // way.
        PartDefinition leg_right = body.m_171599_("leg_right", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(3.0F, 7.0F, 4.0F));

        leg_right.m_171599_("leg_right_cube_2_r1", CubeListBuilder.m_171558_()
                .m_171514_(52, 92).m_171488_(-5.0F, 6.0F, 0.0F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.0F, -7.0F, -4.0F, 0.1309F, 0.0F, 0.0F));

        leg_right.m_171599_("leg_right_cube_1_r1", CubeListBuilder.m_171558_()
                .m_171514_(106, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 2.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

        // The boxes start at x -2 where the left foot's start at x -1 or 0. That keeps the shapes
        // mirrored around an origin shared with the left foot.
        PartDefinition foot_right = leg_right.m_171599_("foot_right", CubeListBuilder.m_171558_()
                .m_171514_(68, 9).m_171488_(-2.0F, 0.0F, -5.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 107).m_171488_(-2.0F, 1.0F, -7.0F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 108).m_171488_(-2.0F, 0.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 7.0F, -3.0F));

        foot_right.m_171599_("foot_right_cube_6_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 89).m_171488_(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, -5.0F, 0.0F, -0.1309F, 0.0F));

        foot_right.m_171599_("foot_right_cube_5_r1", CubeListBuilder.m_171558_()
                .m_171514_(8, 106).m_171488_(0.0F, 1.0F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, 5.0F, 0.0F, -0.0873F, 0.0F));

        foot_right.m_171599_("foot_right_cube_3_r1", CubeListBuilder.m_171558_()
                .m_171514_(70, 87).m_171488_(0.0F, 1.0F, -5.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, -2.0F, 0.0F, 0.0436F, 0.0F));

        // The two 128 values are the same size that every m_171514_ pair in this method stays
        // within.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Returns the stored "root" child, the same part m_6973_ starts from.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * Runs once per call with the current entity state, and all pose values are set from scratch
     * on each call. Three cases are chosen in order: isAirborne gives the flight pose. Otherwise a
     * wingStrength above 0.05 gives the grounded flapping pose. Anything else gives the walking
     * pose.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Applies ModelPart::m_233569_ to each entry that m_171331_ returns for the root. It has
        // to come before all other steps, since the += and -= lines below add to whatever values
        // are present at that point.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Caps the walking scale at 1, so a limbSwingAmount of 1.4 gives the same leg swing as
        // 1.0. Values below 1, such as 0.5, pass through unchanged.
        float walkSpeed = Math.min(limbSwingAmount, 1.0F);
        // isMounted depends only on whether m_6688_ returns null. Its only effect is to skip the
        // head and neck steps below.
        boolean isMounted = entity.m_6688_() != null;
        boolean isAirborne = entity.isAirborne();

        // These use = rather than +=, so each frame starts the wings and tail from fixed values.
        // In the wing case the two wing assignments below replace these again.
        this.wing_left.f_104205_ = 0.14F;
        this.wing_right.f_104205_ = -0.14F;
        this.tail.f_104203_ = 0.10F;

        // When isMounted is true, the neck and head keep the values left by the step at the top
        // and ignore headPitch and netHeadYaw.
        if (!isMounted) {
            // 0.017453292 is π/180, so a headPitch of 30 becomes about 0.524 before it goes to
            // Mth.m_14036_ with bounds of ±0.25. Those bounds are tighter than the head's, and the
            // result is scaled by 0.35.
            this.neck.f_104203_ += Mth.m_14036_(headPitch * 0.017453292F, -0.25F, 0.25F) * 0.35F;
            this.head.f_104203_ += Mth.m_14036_(headPitch * 0.017453292F, -0.35F, 0.35F) * 0.55F;
            this.head.f_104204_ += Mth.m_14036_(netHeadYaw * 0.017453292F, -0.45F, 0.45F) * 0.65F;
        }

        // Both values are read on every frame, but only the wing branch uses them. wingSpeed
        // scales ageInTicks, and wingStrength scales the flap size, wing lift and yaw offset.
        float wingSpeed = entity.getWingAnimationSpeed();
        float wingStrength = entity.getWingAnimationStrength();
        // The comparison is strict. A grounded chocobo with wingStrength exactly 0.05 takes the
        // walking branch, while 0.06 takes the wing branch and gets no leg swing.
        boolean shouldAnimateWings = isAirborne || wingStrength > 0.05F;

        if (shouldAnimateWings) {
            // The Mth.m_14031_ result is scaled by 0.75 times wingStrength. At strength 0.4 the
            // factor is 0.3, and at strength 0 the wave is zero, so airborne wings then hold still
            // at their lifted angle.
            float flapWave = Mth.m_14031_(ageInTicks * wingSpeed) * (0.75F * wingStrength);
            // liftBlend runs from 0.35 at strength 0 to 0.8 at strength 1.
            float liftBlend = 0.35F + 0.45F * wingStrength;
            // The two wings take equal and opposite values. At strength 1 the left wing gets 1.15
            // plus flapWave and the right wing gets -1.15 minus flapWave, so both wings move
            // together.
            this.wing_left.f_104205_ = 0.35F + liftBlend + flapWave;
            this.wing_right.f_104205_ = -0.35F - liftBlend - flapWave;

            // The change is 0.08 at strength 0 and 0.16 at strength 1. It is subtracted on the
            // left and added on the right, following the same mirroring as the layer angles.
            this.wing_left.f_104204_ -= 0.08F + wingStrength * 0.08F;
            this.wing_right.f_104204_ += 0.08F + wingStrength * 0.08F;

            // Both wings get the same +0.12 here, with no change of sign between sides.
            this.wing_left.f_104203_ += 0.12F;
            this.wing_right.f_104203_ += 0.12F;

            // In flight: lean the body, raise the tail and tuck the legs up.
            if (isAirborne) {
                // This subtracts from body's f_104203_, and the neck is then raised by 0.08. That
                // partly offsets the lean for the head, since the neck and head are added under
                // body.
                this.body.f_104203_ -= 0.06F;
                this.neck.f_104203_ += 0.08F;
                // With the tail's base of 0.10 set above, the tail's f_104203_ becomes 0.32 plus
                // an Mth.m_14089_ term scaled by 0.05. That term's argument runs at 0.18 per tick,
                // independent of wingSpeed.
                this.tail.f_104203_ += 0.22F + Mth.m_14089_(ageInTicks * 0.18F) * 0.05F;

                // The same 0.95 is taken from both legs, so in flight the legs stay level with
                // each other and do not swing with limbSwing.
                float legTuck = 0.95F;
                this.leg_left.f_104203_ -= legTuck;
                this.leg_right.f_104203_ -= legTuck;
                // The feet are added under the legs in the layer, so these +0.45 steps are applied
                // on top of the leg tuck above.
                this.foot_left.f_104203_ += 0.45F;
                this.foot_right.f_104203_ += 0.45F;
            } else {
                // When flapping on the ground, body gets a small Mth.m_14031_ term scaled by
                // 0.015. Its argument runs at half the wing rate: a wingSpeed of 0.6 gives 0.3 per
                // tick.
                this.body.f_104203_ += Mth.m_14031_(ageInTicks * wingSpeed * 0.5F) * 0.015F;
                // This makes the tail's f_104203_ 0.18 plus an Mth.m_14089_ term scaled by 0.03.
                // That is lower and steadier than the flight value of 0.32 with a scale of 0.05.
                this.tail.f_104203_ += 0.08F + Mth.m_14089_(ageInTicks * 0.16F) * 0.03F;
            }
        } else {
            // Walking is the only branch that reads limbSwing. The leg swing scales with
            // walkSpeed, so a standing chocobo with limbSwingAmount 0 gets no leg change.
            float swingSpeed = 0.85F;
            float swingAmplitude = 0.9F;
            // With walkSpeed 0.5, the Mth.m_14089_ result is scaled by 0.9 times 0.5, which is
            // 0.45.
            float leftLegSwing = Mth.m_14089_(limbSwing * swingSpeed) * swingAmplitude * walkSpeed;
            // Adding Math.PI to the argument is the only difference from the left leg's formula.
            // This offsets the right leg's swing from the left's.
            float rightLegSwing = Mth.m_14089_(limbSwing * swingSpeed + (float) Math.PI) * swingAmplitude * walkSpeed;
            this.leg_left.f_104203_ += leftLegSwing;
            this.leg_right.f_104203_ += rightLegSwing;

            // Slightly flex feet on backward swings.
            this.foot_left.f_104203_ += Math.max(0.0F, -leftLegSwing) * 0.55F;
            // A rightLegSwing of -0.5 adds 0.275 to foot_right. A swing of 0.3 adds nothing, so
            // only one sign of the swing bends the foot.
            this.foot_right.f_104203_ += Math.max(0.0F, -rightLegSwing) * 0.55F;
        }
    }
}
