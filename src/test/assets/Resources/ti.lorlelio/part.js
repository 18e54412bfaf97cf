exports.part = 'ti.lorlelio';
