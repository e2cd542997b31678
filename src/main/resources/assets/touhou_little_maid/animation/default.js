Java.asJSONCompatible({
    animation: function (maid, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, modelMap) {
        var head = modelMap.get("head");
        head.setRotateAngleX(headPitch * Math.PI / 180);
        head.setRotateAngleY(netHeadYaw * Math.PI / 180);
        var armLeft = modelMap.get("armLeft");
        armLeft.setRotateAngleX(Math.cos(limbSwing * 0.6662) * limbSwingAmount);
        armLeft.setRotateAngleZ(-0.1 - Math.cos(ageInTicks * 0.09) * 0.05);
        var armRight = modelMap.get("armRight");
        armRight.setRotateAngleX(maid.getSwingProgress() > 0 ? -Math.sin(maid.getSwingProgress() * Math.PI) * 1.2 : -Math.cos(limbSwing * 0.6662) * limbSwingAmount);
        armRight.setRotateAngleZ(0.1 + Math.cos(ageInTicks * 0.09) * 0.05);
        var legLeft = modelMap.get("legLeft");
        legLeft.setRotateAngleX(maid.isSitting() || maid.isRiding() ? -1.4 : -Math.cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount);
        var legRight = modelMap.get("legRight");
        legRight.setRotateAngleX(maid.isSitting() || maid.isRiding() ? -1.4 : Math.cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount);
    }
});
